/*
 * Removes or rewrites tag data in an audio file through a FileChannel, using one of two layouts
 * chosen by the mode fixed at construction. In mode 0, a header read from the channel holds a
 * startOffset that points at an ID3 chunk stored after the other data. Delete cuts the file at
 * that offset and write replaces or appends the chunk; both then rewrite the header at position 0
 * with the new totalLength. Any other mode treats the file as a WAV with optional info and ID3
 * chunks, read first through WavIo and finished with WavIo.finishWrite.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.logging.Logger;

import org.jaudiotagger.tag.id3.AbstractID3v2Tag;

public final class Id3TagFileHandler extends AudioFileHandler {
    /**
     * A value of 0 selects the header-plus-offset layout in delete and write; every other value
     * selects the WAV chunk path.
     */
    public final int mode;

    public Id3TagFileHandler (int i) {
        this.mode = i;
    }

    /**
     * The value from u() goes up by one when it is positive and LogTags.isPaddingNeeded accepts
     * it, then it is handed to Z with the stream. If the stream still holds an odd byte count, it
     * is replaced and Z runs again with that count plus one. For example, 101 bytes leads to a
     * second call with 102.
     */
    public static ByteBuffer tagToByteBuffer (AbstractID3v2Tag mID3v2TagOld) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            long tagSize = mID3v2TagOld.u();
            if (tagSize > 0L && LogTags.isPaddingNeeded(tagSize)) {
                tagSize++;
            }
            mID3v2TagOld.Z((int) tagSize, byteArrayOutputStream);
            // the written tag must have an even length
            if ((byteArrayOutputStream.toByteArray().length & 1) != 0) {
                int length = byteArrayOutputStream.toByteArray().length + 1;
                byteArrayOutputStream = new ByteArrayOutputStream();
                mID3v2TagOld.Z(length, byteArrayOutputStream);
            }
            ByteBuffer wrap = ByteBuffer.wrap(byteArrayOutputStream.toByteArray());
            ((Buffer) wrap).rewind();
            return wrap;
        } catch (IOException e) {
            WindowInsetsListener.throwRuntime(e);
            return null;
        }
    }

    public final void delete (FileChannel fileChannel, String str) throws TagException {
        switch (this.mode) {
            case 0:
                try {
                    // Nothing changes when no header parses, when startOffset is 0, or when no ID3
                    // chunk parses from startOffset to the end of the file.
                    TagHeader header = TagHeader.parse(LogTags.readBytes(fileChannel, TagHeader.HEADER_LENGTH));
                    if (header != null) {
                        long startOffset = header.startOffset;
                        if (startOffset > 0L) {
                            fileChannel.position(startOffset);
                            // The remaining length is cast to int, so the tail starting at
                            // startOffset must fit in an int.
                            if (ID3Chunk.parse(LogTags.readBytes(fileChannel, (int) (fileChannel.size() - fileChannel.position()))) != null) {
                                // Cutting at startOffset drops the chunk and everything after it.
                                // The header is then rewritten at position 0 with offset 0 and the
                                // new file size.
                                fileChannel.truncate(header.startOffset);
                                header.startOffset = 0L;
                                header.totalLength = fileChannel.size();
                                fileChannel.position(0L);
                                fileChannel.write(header.toBuffer());
                            }
                        }
                    }
                    return;
                } catch (IOException e) {
                    throw new TagException(MaterialPalette.newBuilderTwo(str, ":").append(e.getMessage()).toString());
                }
            default: {
                WavIo wavIo = new WavIo(str);
                Logger logger = WavIo.logger;
                logger.info(str + " Deleting metadata from file");
                try {
                    // Reading the tag moves the channel, so the position is reset to 0 before any
                    // chunk is located or cut.
                    WavTag tag = wavIo.readTag(fileChannel);
                    fileChannel.position(0L);
                    boolean hasInfoChunk = tag.hasInfoChunk;
                    // When only one of the two chunks exists, it is truncated away if it ends the
                    // file and removed with the WavIo delete helper if it sits in the middle. When
                    // neither exists, only finishWrite runs.
                    if (!hasInfoChunk || !tag.hasId3Chunk) {
                        if (tag.hasId3Chunk) {
                            ChunkInfo info = tag.info;
                            ChunkRange id3Range = wavIo.locateId3Chunk(tag, fileChannel);
                            if (info.endLocation.longValue() == fileChannel.size()) {
                                logger.info(str + ":Setting new length to:" + info.startLocation);
                                fileChannel.truncate(info.startLocation);
                            } else {
                                wavIo.deleteId3Chunk(fileChannel, tag, id3Range);
                            }
                        } else if (hasInfoChunk) {
                            ChunkRange infoRange = wavIo.locateInfoChunk(tag, fileChannel);
                            if (WavIo.isInfoChunkAtEnd(tag, fileChannel)) {
                                logger.info(str + ":Setting new length to:" + tag.getInfoChunkStart());
                                fileChannel.truncate(tag.getInfoChunkStart());
                            } else {
                                wavIo.deleteInfoChunk(fileChannel, tag, infoRange);
                            }
                        }
                    } else {
                        // When both chunks exist but are not adjacent, each is removed on its own,
                        // and whichever one ends the file is cut by truncation.
                        ChunkOrder order = WavIo.checkChunkOrder(tag, fileChannel);
                        if (!order.adjacent) {
                            ChunkInfo info = tag.info;
                            ChunkRange id3Range = wavIo.locateId3Chunk(tag, fileChannel);
                            ChunkRange infoRange = wavIo.locateInfoChunk(tag, fileChannel);
                            if (WavIo.isId3ChunkAtEnd(tag, fileChannel)) {
                                fileChannel.truncate(info.startLocation);
                                wavIo.deleteInfoChunk(fileChannel, tag, infoRange);
                            } else if (WavIo.isInfoChunkAtEnd(tag, fileChannel)) {
                                fileChannel.truncate(tag.getInfoChunkStart());
                                wavIo.deleteId3Chunk(fileChannel, tag, id3Range);
                            } else {
                                // Deleting the info chunk shifts the bytes after it, so the tag is
                                // read again before the ID3 chunk is deleted.
                                wavIo.deleteInfoChunk(fileChannel, tag, infoRange);
                                WavTag updatedTag = wavIo.readTag(fileChannel);
                                fileChannel.position(0L);
                                wavIo.deleteId3Chunk(fileChannel, updatedTag, id3Range);
                            }
                        } else {
                            // Adjacent chunks are removed as one span. If the pair ends the file,
                            // it is truncated at the first chunk's start; otherwise the range from
                            // the first chunk's start to the second chunk's end is deleted.
                            boolean atEnd = order.atEnd;
                            boolean id3First = order.id3First;
                            if (atEnd) {
                                if (id3First) {
                                    logger.info(str + ":Setting new length to:" + tag.info.startLocation);
                                    fileChannel.truncate(tag.info.startLocation);
                                } else {
                                    logger.info(str + ":Setting new length to:" + tag.getInfoChunkStart());
                                    fileChannel.truncate(tag.getInfoChunkStart());
                                }
                            } else if (id3First) {
                                // For example, ID3 at 1000 to 1200 and info at 1200 to 1400 gives
                                // length 400, passed together with the end offset 1400.
                                int length = (int) (tag.getInfoChunkEnd() - tag.info.startLocation);
                                wavIo.deleteRange(fileChannel, (int) tag.getInfoChunkEnd(), length);
                            } else {
                                int length = (int) (tag.info.endLocation.intValue() - tag.getInfoChunkStart());
                                wavIo.deleteRange(fileChannel, tag.info.endLocation.intValue(), length);
                            }
                        }
                    }
                    // This runs after every WAV branch, including the one where no chunk was
                    // found.
                    WavIo.finishWrite(fileChannel);
                    return;
                } catch (IOException e) {
                    throw new TagException(MaterialPalette.newBuilderTwo(str, ":").append(e.getMessage()).toString());
                }
            }
        }
    }

    public final void write (TextStore tag, FileChannel fileChannel, String str) throws TagException {
        switch (this.mode) {
            case 0:
                try {
                    TagHeader header = TagHeader.parse(LogTags.readBytes(fileChannel, TagHeader.HEADER_LENGTH));
                    if (header != null) {
                        long startOffset = header.startOffset;
                        if (startOffset > 0L) {
                            fileChannel.position(startOffset);
                            // An existing offset must still lead to a parsable ID3 chunk;
                            // otherwise a TagException prefixed with str is thrown and nothing is
                            // written.
                            if (ID3Chunk.parse(LogTags.readBytes(fileChannel, (int) (fileChannel.size() - fileChannel.position()))) == null) {
                                throw new TagException(str + "Could not find existing ID3v2 Tag");
                            }
                            fileChannel.position(header.startOffset);
                            fileChannel.write(tagToByteBuffer((AbstractID3v2Tag) tag));
                            // Truncating at the end of the new tag drops leftover bytes when the
                            // new tag is shorter than the old one.
                            fileChannel.truncate(fileChannel.position());
                            header.totalLength = fileChannel.size();
                            fileChannel.position(0L);
                            fileChannel.write(header.toBuffer());
                        } else {
                            // With offset 0, the tag is appended at the end and the old size
                            // becomes startOffset. For example, a 5000-byte file gets startOffset
                            // 5000.
                            fileChannel.position(fileChannel.size());
                            header.startOffset = fileChannel.size();
                            fileChannel.write(tagToByteBuffer((AbstractID3v2Tag) tag));
                            header.totalLength = fileChannel.size();
                            fileChannel.position(0L);
                            fileChannel.write(header.toBuffer());
                        }
                    }
                    return;
                } catch (IOException e) {
                    throw new TagException(e.getMessage());
                }
            default: {
                WavIo wavIo = new WavIo(str);
                WavIo.logger.config(str + " Writing tag to file:start");
                // The save option is read from the WavSettings singleton on each call. Option 1
                // writes info only, 2 writes ID3 only and 3 writes both. Options 4 and 5 call
                // prepareForWrite first and then write info or both. Any other value throws
                // RuntimeException after the existing tag has been read.
                int saveOption = WavSettings.getInstance().saveOption;
                WavTag existingTag;
                try {
                    // The existing chunks are read in their own try so that read failures surface
                    // before any write, and the channel is reset to 0 afterwards.
                    existingTag = wavIo.readTag(fileChannel);
                    fileChannel.position(0L);
                } catch (IOException e) {
                    throw new TagException(MaterialPalette.newBuilderTwo(str, ":").append(e.getMessage()).toString());
                }
                try {
                    // The tag must be a WavTag; otherwise this cast throws ClassCastException.
                    WavTag wavTag = (WavTag) tag;
                    if (saveOption == 3) {
                        wavIo.writeAll(wavTag, fileChannel, existingTag);
                    } else if (saveOption == 2) {
                        wavIo.writeId3(wavTag, fileChannel, existingTag);
                    } else if (saveOption == 1) {
                        wavIo.writeInfo(wavTag, fileChannel, existingTag);
                    } else if (saveOption == 5) {
                        wavTag.prepareForWrite();
                        wavIo.writeAll(wavTag, fileChannel, existingTag);
                    } else {
                        if (saveOption != 4) {
                            throw new RuntimeException(str + " No setting for:WavSaveOptions");
                        }
                        wavTag.prepareForWrite();
                        wavIo.writeInfo(wavTag, fileChannel, existingTag);
                    }
                    WavIo.finishWrite(fileChannel);
                    return;
                } catch (IOException e) {
                    throw new TagException(MaterialPalette.newBuilderTwo(str, ":").append(e.getMessage()).toString());
                }
            }
        }
    }
}
