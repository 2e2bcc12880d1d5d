package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.ID3v22Tag;
import org.jaudiotagger.tag.id3.ID3v23Tag;
import org.jaudiotagger.tag.id3.ID3v24Tag;

public final class FormatReader extends AudioReader {
    public final int kind;

    public FormatReader(int i) {
        this.kind = i;
    }

    @Override
    public final AudioHeader readAudioHeader(FileChannel fileChannel, String str) throws IOException, CannotReadException {
        switch (this.kind) {
            case 0: {
                if (DsfHeader.parse(LogTags.readBuffer(fileChannel, DsfHeader.headerSize)) == null) {
                    String message = ComposerInsertion.concat(str, " Not a valid dsf file. Content does not start with 'DSD '");
                    throw new CannotReadException(message);
                }
                int headerLength = ChunkHelper.idLength;
                ByteBuffer chunkBuffer = LogTags.readBuffer(fileChannel, headerLength + 8);
                Logger formatLogger = DsfFormat.logger;
                String chunkId = LogTags.readFourCC(chunkBuffer);
                DsfFormat dsfFormat;
                if ("fmt ".equals(chunkId)) {
                    dsfFormat = new DsfFormat();
                    dsfFormat.size = chunkBuffer.getLong();
                } else {
                    dsfFormat = null;
                }
                if (dsfFormat == null) {
                    String message = ComposerInsertion.concat(str, " Not a valid dsf file. Content does not include 'fmt ' chunk");
                    throw new CannotReadException(message);
                }
                long size = dsfFormat.size;
                headerLength += 8;
                ByteBuffer formatBuffer = LogTags.readBuffer(fileChannel, (int) (size - headerLength));
                Logger logger = DsfFormat.logger;
                AudioHeader audioHeader = new AudioHeader();
                if (formatBuffer.limit() < 40) {
                    logger.log(Level.WARNING,
                            "Not enough bytes supplied for Generic audio header. Returning an empty one.");
                } else {
                    formatBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    formatBuffer.getInt();
                    formatBuffer.getInt();
                    formatBuffer.getInt();
                    int channels = formatBuffer.getInt();
                    int sampleRate = formatBuffer.getInt();
                    int bitsPerSample = formatBuffer.getInt();
                    long sampleCount = formatBuffer.getLong();
                    formatBuffer.getInt();
                    audioHeader.encodingType = "DSF";
                    audioHeader.setBitRate(bitsPerSample * sampleRate * channels);
                    audioHeader.setBitsPerSample(bitsPerSample);
                    audioHeader.setChannelNumber(channels);
                    audioHeader.setSamplingRate(sampleRate);
                    audioHeader.noOfSamples = sampleCount;
                    audioHeader.setPreciseLength((float) sampleCount / sampleRate);
                    audioHeader.setLossless(false);
                    logger.log(Level.FINE, "Created audio header: " + audioHeader);
                }
                return audioHeader;
            }
            default: {
                Object wavLogger = WavConstants.logger;
                AudioHeader audioHeader = new AudioHeader();
                if (!WavRiffHeader.isValid(fileChannel)) {
                    String message = ComposerInsertion.concat(str, " Wav RIFF Header not valid");
                    throw new CannotReadException(message);
                }
                while (fileChannel.position() < fileChannel.size()) {
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    ChunkHeader chunkHeader = new ChunkHeader(order);
                    chunkHeader.readHeader(fileChannel);
                    String chunkId = chunkHeader.id;
                    Logger logger = WavConstants.logger;
                    logger.fine(str + " Reading Chunk:" + chunkId + ":starting at:" + Hex.asHex(chunkHeader.startLocation)
                            + ":sizeIncHeader:" + (chunkHeader.size + 8L));
                    WavChunkType chunkType = WavChunkType.get(chunkId);
                    if (chunkType != null) {
                        int ordinal = chunkType.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 6) {
                                        logger.severe(Strings.builder(str, " Found Corrupt LIST Chunk, starting at Odd Location:")
                                                .append(chunkHeader.id).append(":").append(chunkHeader.size).toString());
                                        fileChannel.position(fileChannel.position() - 7L);
                                        continue;
                                    }
                                    logger.config(Strings.builder(str, " Skipping chunk bytes:").append(chunkHeader.size).toString());
                                    fileChannel.position(fileChannel.position() + chunkHeader.size);
                                } else {
                                    audioHeader.audioDataLength = chunkHeader.size;
                                    audioHeader.audioDataStartPosition = fileChannel.position();
                                    audioHeader.audioDataEndPosition = fileChannel.position() + chunkHeader.size;
                                    fileChannel.position(fileChannel.position() + chunkHeader.size);
                                }
                            } else {
                                audioHeader.noOfSamples = LogTags.readBuffer(fileChannel, (int) chunkHeader.size).getInt() & 0xffffffffL;
                            }
                        } else {
                            ByteBuffer buffer = LogTags.readBuffer(fileChannel, (int) chunkHeader.size);
                            ChunkParser chunkParser = new ChunkParser(buffer, chunkHeader, 0);
                            chunkParser.audioHeader = audioHeader;
                            chunkParser.read();
                        }
                    } else {
                        if (chunkHeader.size < 0L) {
                            String message = Strings.builder(str, " Not a valid header, unable to read a sensible size:Header")
                                    .append(chunkHeader.id).append("Size:").append(chunkHeader.size).toString();
                            logger.severe(message);
                            throw new CannotReadException(message);
                        }
                        logger.config(Strings.builder(str, " Skipping chunk bytes:").append(chunkHeader.size).append(" for ")
                                .append(chunkHeader.id).toString());
                        fileChannel.position(fileChannel.position() + chunkHeader.size);
                        if (fileChannel.position() > fileChannel.size()) {
                            String message = Strings.builder(str, " Failed to move to invalid position to ")
                                    .append(fileChannel.position()).append(" because file length is only ")
                                    .append(fileChannel.size()).append(" indicates invalid chunk").toString();
                            logger.severe(message);
                            throw new CannotReadException(message);
                        }
                    }
                    ChunkHelper.alignToEven(fileChannel, chunkHeader);
                }
                if (audioHeader.noOfSamples != null) {
                    if (audioHeader.samplingRate.intValue() > 0) {
                        audioHeader.setPreciseLength((float) audioHeader.noOfSamples / audioHeader.samplingRate.intValue());
                    }
                } else {
                    if (audioHeader.audioDataLength <= 0L) {
                        String message = ComposerInsertion.concat(str, " Wav Data Header Missing");
                        throw new CannotReadException(message);
                    }
                    audioHeader.setPreciseLength((float) audioHeader.audioDataLength / audioHeader.byteRate.intValue());
                }
                return audioHeader;
            }
        }
    }

    @Override
    public final Tag readTag(FileChannel fileChannel, String str) throws IOException, CannotReadException {
        switch (this.kind) {
            case 0: {
                DsfHeader dsfHeader = DsfHeader.parse(LogTags.readBuffer(fileChannel, DsfHeader.headerSize));
                if (dsfHeader == null) {
                    throw new CannotReadException(ComposerInsertion.concat(str, " Not a valid dsf file. Content does not start with 'DSD '."));
                }
                long j = dsfHeader.metadataOffset;
                AbstractID3v2Tag tag = null;
                Logger logger = AudioReaderBase.logger;
                if (j > 0) {
                    fileChannel.position(j);
                    ID3Chunk parse = ID3Chunk.parse(LogTags.readBuffer(fileChannel, (int) (fileChannel.size() - fileChannel.position())));
                    if (parse != null) {
                        ByteBuffer byteBuffer = parse.buffer;
                        byte b = byteBuffer.get(3);
                        try {
                            if (b != 2) {
                                if (b != 3) {
                                    if (b != 4) {
                                        logger.log(Level.WARNING, str + " Unknown ID3v2 version " + (int) b + ". Returning an empty ID3v2 Tag.");
                                    } else {
                                        tag = new ID3v24Tag(byteBuffer, "");
                                    }
                                } else {
                                    tag = new ID3v23Tag(byteBuffer, "");
                                }
                            } else {
                                tag = new ID3v22Tag(byteBuffer, "");
                            }
                        } catch (TagException unused) {
                            throw new CannotReadException(ComposerInsertion.concat(str, " Could not read ID3v2 tag:corruption"));
                        }
                    } else {
                        logger.log(Level.WARNING, str + " No existing ID3 tag(1)");
                    }
                } else {
                    logger.log(Level.WARNING, str + " No existing ID3 tag(2)");
                }
                return tag;
            }
            default: {
                WavTag a = new WavTagReader(str).read(fileChannel);
                int x = ComposerInsertion.ordinalOf(ConfigHolder.getInstance().wavSaveOptions);
                if (x == 4 || x == 5 || x == 6 || x == 7) {
                    Logger logger2 = WavTag.logger;
                    if (a.getActiveTag() instanceof ListInfoTag) {
                        try {
                            for (FieldKey fieldKey2 : (Iterable<FieldKey>) Metadata.fieldKeys) {
                                if (a.infoTag.getFirst(fieldKey2).isEmpty() && !a.id3Tag.getFirst(fieldKey2).isEmpty()) {
                                    WavInfoTag infoTag = a.infoTag;
                                    String b2 = a.id3Tag.getFirst(fieldKey2);
                                    if (!b2.endsWith("\u0000")) {
                                        b2 = b2.concat("\u0000");
                                    }
                                    infoTag.setField(fieldKey2, b2);
                                }
                            }
                        } catch (InvalidTagException e) {
                            logger2.log(Level.INFO, "Couldn't sync to INFO because the data to sync was invalid", e);
                        }
                    } else {
                        try {
                            for (FieldKey fieldKey22 : (Iterable<FieldKey>) Metadata.fieldKeys) {
                                if (a.id3Tag.getFirst(fieldKey22).isEmpty()) {
                                    String b3 = a.infoTag.getFirst(fieldKey22);
                                    if (!b3.isEmpty()) {
                                        AbstractID3v2Tag abstractID3v2Tag = a.id3Tag;
                                        if (b3.endsWith("\u0000")) {
                                            b3 = b3.substring(0, b3.length() - 1);
                                        }
                                        abstractID3v2Tag.setField(fieldKey22, b3);
                                    }
                                }
                            }
                        } catch (InvalidTagException e2) {
                            logger2.log(Level.INFO, "Couldn't sync to ID3 because the data to sync was invalid", e2);
                        }
                    }
                }
                return a;
            }
        }
    }
}
