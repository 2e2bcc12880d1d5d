/*
 * Reads audio properties and tags from AIFF or FLAC files through a FileChannel, with the format
 * chosen by the type given at construction. For AIFF, readAudioHeader reads the file header and
 * then walks the chunks. Recognised chunks go to readers that fill one shared AiffAudioHeader,
 * other chunks are skipped, and a bit rate is derived at the end. For FLAC, both methods find the
 * stream and walk metadata blocks up to the one flagged last. The header path keeps the stream
 * info block, and the tag path collects picture blocks and the comment block into a FlacTag. Both
 * methods move the channel position as they read.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads the audio header and the tag of AIFF (type 0) and FLAC files.
 */
public final class AiffFlacFileReader extends AudioFileReader {
    /**
     * Format selector: 0 means AIFF, and every other value takes the FLAC branch in both methods.
     */
    public final int type;

    public Object infoReader;
    /**
     * In the FLAC branch, readTag casts this to FlacTagReader, so it must hold that type whenever
     * type is not 0.
     */
    public Object metaReader;

    /**
     * Type 0 gets the AIFF readers. Any other type gets the FLAC tag reader, and infoReader stays
     * null.
     */
    public AiffFlacFileReader(int i) {
        this.type = i;

        if (i != 0) {
            // flac
            this.metaReader = new FlacTagReader();
            return;
        }
        // aiff
        this.infoReader = new AiffTagReader();
        this.metaReader = new AiffMetadataReader();
    }

    @Override
    public final AudioHeader readAudioHeader(FileChannel channel, String loggingName) throws IOException, InvalidAudioException {
        switch (type) {
            // aiff
            case 0: {
                final Logger logger = AiffTagReader.LOGGER;
                logger.config(loggingName + " Reading AIFF file size:" + CoroutineResults.formatSize(channel.size()));

                AiffAudioHeader info = new AiffAudioHeader();
                {
                    final Object aiffFileReaderLogger = AiffHeaderReader.defaultInstance;
                    // The header is read into info first, and the chunk loop then starts from
                    // wherever this leaves the channel position.
                    AiffHeaderReader.readHeader(channel, info, loggingName);
                }
                AiffInfoChunk chunk;
                // Runs until the position reaches the channel size. Each pass reads one chunk
                // header and then either reads or skips that chunk's body.
                while (channel.position() < channel.size()) {
                    //Read Next Chunk
                    logger.config(loggingName + " Reading Info Chunk");
                    // Big-endian because AIFF stores its chunk ids and sizes in big-endian order.
                    AiffChunkHeader chunkHeader = new AiffChunkHeader(ByteOrder.BIG_ENDIAN);
                    chunkHeader.read(channel);

                    // The logged total adds 8 bytes for the id and size fields, which the chunk
                    // size does not include.
                    logger.config(loggingName + "Reading Next Chunk:" + chunkHeader.id + ":starting at:" + chunkHeader.startLocation + ":sizeIncHeader:" + (chunkHeader.size + 8L));

                    //Create a chunk
                    ItemDescriptor item;
                    {
                        // A null result is handled the same as an unrecognised id: item becomes
                        // null and the body is skipped.
                        AiffChunkType i = AiffChunkType.fromId(chunkHeader.id);
                        if (i != null)
                        switch (i.ordinal()) {
                            case 0: {
                                // Cases 0, 1, 3 and 4 buffer the chunk body and wrap it in an
                                // AiffInfoChunk, each with a different final int. Each gets the
                                // shared info, so its parse writes into the same header.
                                chunk = new AiffInfoChunk(UiHelpers4.readIntoDirectBuffer(channel, chunkHeader), chunkHeader, 3);
                                chunk.audioHeader = info;
                                item = chunk;
                                break;
                            }
                            case 1: {
                                chunk = new AiffInfoChunk(UiHelpers4.readIntoDirectBuffer(channel, chunkHeader), chunkHeader, 0);
                                chunk.audioHeader = info;
                                item = chunk;
                                break;
                            }
                            case 2: {
                                // This body is not buffered. Its size and its start and end
                                // offsets (start is the position right after the header) go into
                                // info; a header ending at 100 with size 5000 gives start 100 and
                                // end 5100. item is null, so the skip below moves past the body.
                                info.audioDataLength = chunkHeader.size;
                                info.audioDataStart = channel.position();
                                info.audioDataEnd = channel.position() + chunkHeader.size;
                                item = null;
                                break;
                            }
                            case 3: {
                                chunk = new AiffInfoChunk(UiHelpers4.readIntoDirectBuffer(channel, chunkHeader), chunkHeader, 2);
                                chunk.audioHeader = info;
                                item = chunk;
                                break;
                            }
                            case 4: {
                                chunk = new AiffInfoChunk(UiHelpers4.readIntoDirectBuffer(channel, chunkHeader), chunkHeader, 1);
                                chunk.audioHeader = info;
                                item = chunk;
                                break;
                            }
                            case 5: {
                                // Cases 5 to 8 build TagStringReader items that differ only in the
                                // final int argument.
                                item = new TagStringReader(chunkHeader, UiHelpers4.readIntoDirectBuffer(channel, chunkHeader), info, 3);
                                break;
                            }
                            case 6: {
                                item = new TagStringReader(chunkHeader, UiHelpers4.readIntoDirectBuffer(channel, chunkHeader), info, 1);
                                break;
                            }
                            case 7: {
                                item = new TagStringReader(chunkHeader, UiHelpers4.readIntoDirectBuffer(channel, chunkHeader), info, 2);
                                break;
                            }
                            case 8: {
                                item = new TagStringReader(chunkHeader, UiHelpers4.readIntoDirectBuffer(channel, chunkHeader), info, 0);
                                break;
                            }
                            default: {
                                item = null;
                            }
                        }
                        else item = null;
                    }

                    //Read chunk if recognised
                    if (item != null) {
                        // A failed chunk read ends the loop instead of throwing, so the header
                        // built so far is still returned.
                        if (!item.readChunk()) {
                            logger.severe(loggingName + "ChunkReadFail:" + chunkHeader.id);
                            logger.severe(loggingName + " UnableToReadProcessChunk");
                            break;
                        }
                    } else {
                        if (chunkHeader.size >= 0L) {
                            //Skip unknown chunk
                            channel.position(channel.position() + chunkHeader.size);
                        } else {
                            // A negative size means the header cannot be trusted
                            final String description = loggingName + " Not a valid header, unable to read a sensible size:Header" + chunkHeader.id + "Size:" + chunkHeader.size;
                            logger.severe(description);
                            throw new InvalidAudioException(description);
                        }
                    }

                    //Ensure on correct byte boundary
                    ChunkAlignment.skipPadding(channel, chunkHeader);
                }

                // Calculate bit rate
                Long na = info.audioDataLength;
                // Runs only if a chunk recorded audioDataLength. Bytes times 8 are divided by
                // preciseLength times 1000 and rounded: 1,411,200 bytes with preciseLength 8.0
                // gives round(11,289,600 / 8,000) = 1411.
                if (na != null) {
                    final long m = na;
                    final Logger audioLogger = AudioLogging.logger;
                    info.setBitRate(
                            (int) (Math.round((m * 8L) / (info.preciseLength.doubleValue() * 1000.0)))
                    );
                }
                return info;
            }
            // flac
            case 1:
            default: {
                final Logger logger = FlacInfoReader.logger;
                logger.config(loggingName + ":start");

                {
                    Object aiffFileReaderLogger = FlacStreamReader.defaultInstance;
                    // findStream places the channel where the first metadata block header is read.
                    new FlacStreamReader(channel, loggingName + " ").findStream();
                }

                boolean lastBlock = false;
                MetadataBlockHeader block = null;
                StreamInfoBlock info = null;
                // The body runs at least once, and block is set before the update reads isLast.
                // The loop stops after the block whose header has the last flag.
                for (; !lastBlock; lastBlock = block.isLast) {
                    // Look for MetaBlockHeader
                    block = MetadataBlockHeader.readHeader(channel);
                    logger.info(loggingName + " " + block.toString());

                    // Block type 1 is parsed into StreamInfoBlock, and the next header is read
                    // from wherever its constructor leaves the channel. A later block of this type
                    // would replace the earlier one.
                    if (block.blockType == 1) {
                        info = new StreamInfoBlock(block, channel);
                    } else {
                        // Just Skip over (so its seen as correctly read block)
                        channel.position(channel.position() + block.dataLength);
                    }
                }

                // After the last metadata block, everything from this position to the channel end
                // counts as audio data.
                long mp3StartByte = channel.position();

                if (info == null) {
                    final String description = loggingName + ":Unable to find Flac StreamInfo";
                    throw new InvalidAudioException(description);
                }

                int bitsPerSample = info.bitsPerSample;
                // The local named sampleRate holds preciseLength. It becomes the header's precise
                // length and the bit-rate divisor, while the header's sample rate comes from
                // info.sampleRate.
                float sampleRate = info.preciseLength;

                {
                    AudioHeader nativeUpdate = new FlacAudioHeader();
                    nativeUpdate.sampleCount = (long) info.sampleCount;
                    nativeUpdate.setPreciseLength(sampleRate);
                    nativeUpdate.setSampleRate(info.sampleRate);
                    nativeUpdate.setChannelCount(info.channelCount);
                    nativeUpdate.setBitsPerSample(bitsPerSample);
                    nativeUpdate.encodingType = "FLAC " + bitsPerSample + " bits";
                    nativeUpdate.lossless = Boolean.TRUE;
                    {
                        nativeUpdate.audioDataLength = channel.size() - mp3StartByte;
                        nativeUpdate.audioDataStart = mp3StartByte;
                        nativeUpdate.audioDataEnd = channel.size();
                        final Logger audioLogger = AudioLogging.logger;
                        // Integer division drops the sub-1000 remainder before the multiply:
                        // 1,000,999 bytes / 1000 = 1000, times 8 is 8000, and over 10.0 this gives
                        // 800.
                        nativeUpdate.setBitRate((int) ((nativeUpdate.audioDataLength / 1000L * 8L) / sampleRate));
                    }
                    return nativeUpdate;
                }
            }
        }
    }

    @Override
    public final TextStore readTag(FileChannel channel, String loggingName) throws IOException, InvalidAudioException {
        switch (type) {
            // aiff
            case 0: {
                // AIFF tags come wholly from the static AiffMetadataReader.read, with the channel
                // as it stands; infoReader and metaReader are not used here.
                return AiffMetadataReader.read(channel);
            }
            // flac
            case 1:
            default: {
                FlacTagReader r = (FlacTagReader) metaReader;

                final Logger logger = FlacTagReader.logger;
                // Finds the stream again on its own, then walks the same block chain as
                // readAudioHeader.
                new FlacStreamReader(channel, loggingName + " ").findStream();

                ArrayList pictures = new ArrayList<>();
                CommentTag tags = null;
                {
                    boolean lastBlock = false;
                    MetadataBlockHeader block;
                    for (; !lastBlock; lastBlock = block.isLast) {
                        // Look for MetaBlockHeader
                        final Level configLevel = Level.CONFIG;
                        // isLoggable guards keep the log strings from being built when CONFIG
                        // output is off.
                        if (logger.isLoggable(configLevel)) {
                            logger.config(loggingName + " Looking for MetaBlockHeader at:" + channel.position());
                        }
                        block = MetadataBlockHeader.readHeader(channel);
                        final int blockSize = block.dataLength;
                        final int blockType = block.blockType;

                        if (logger.isLoggable(configLevel)) {
                            logger.config(loggingName + " Reading MetadataBlockHeader:" + block.toString() + " ending at " + channel.position());
                        }

                        // A block type of 0 is skipped over without being read
                        if (blockType == 0) {
                            channel.position(channel.position() + blockSize);
                        } else {
                            // Process only two blocks as no need to read others
                            switch (CompositionHelper.blockKind(blockType)) {
                                case 6: {
                                    try {
                                        // A picture block that fails with IOException or
                                        // AudioReadException is logged and dropped. The next
                                        // header is then read from wherever the failed read left
                                        // the channel.
                                        pictures.add(new PictureBlock(block, channel));
                                    } catch (IOException e) {
                                        logger.warning(loggingName + "Unable to read picture metablock, ignoring:" + e.getMessage());
                                    } catch (AudioReadException e) {
                                        logger.warning(loggingName + "Unable to read picture metablock, ignoring" + e.getMessage());
                                    }
                                    break;
                                }
                                case 4: {
                                    // The whole body goes into a heap buffer so that its backing
                                    // array can go to the comment reader. A later comment block
                                    // would replace tags.
                                    ByteBuffer tag = ByteBuffer.allocate(blockSize);
                                    channel.read(tag);
                                    tags = r.commentReader.read(tag.array(), false);
                                    break;
                                }
                                default: {
                                    if (logger.isLoggable(configLevel)) {
                                        logger.config(loggingName + "Ignoring MetadataBlock:" + CompositionHelper.blockName(blockType));
                                    }
                                    // Just Skip over (so its seen as correctly read block)
                                    channel.position(channel.position() + blockSize);
                                    break;
                                }
                            }
                        }
                    }
                }

                final long mp3StartByte = channel.position();
                // The audio start offset is only logged; the returned tag does not carry it.
                logger.config("Audio should start at:" + CoroutineResults.formatOffset(mp3StartByte));

                // With no comment block, an empty CommentTag is used, so the FlacTag always has a
                // comment part, while pictures may still hold entries.
                if (tags == null) {
                    tags = CommentTag.createEmpty();
                }

                return new FlacTag(tags, pictures);
            }
        }
    }
}
