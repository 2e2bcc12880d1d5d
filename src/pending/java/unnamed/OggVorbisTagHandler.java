/*
 * Reads and writes Ogg Vorbis tags through tagReader, which must be set before either call. read
 * works from the current file position: it skips the first Ogg page, reads the second page header,
 * checks that a Vorbis comment header follows and parses the comment packet. Either way it then
 * writes an empty tag from the source into destFile. write hands the given tag straight to the
 * same writer.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.logging.Logger;

public final class OggVorbisTagHandler extends TagHandlerBase {
    public OggTagReader tagReader;

    static {
        Logger.getLogger("org.jaudiotagger.audio.ogg");
    }

    @Override
    public final void read(RandomAccessFile randomAccessFile, RandomAccessFile destFile) throws IOException, TagNotFoundException, InvalidAudioFileException {
        OggTagReader oggTagReader = this.tagReader;
        oggTagReader.getClass();
        try {
            VorbisCommentReader vorbisCommentReader = oggTagReader.commentReader;
            vorbisCommentReader.getClass();
            Logger commentLogger = VorbisCommentReader.logger;
            commentLogger.config("Starting to read ogg vorbis tag from file:");
            commentLogger.fine("Read 1st page");
            OggPage firstPage = OggPage.read(randomAccessFile);
            // Skips the first page's body so the pointer lands on the second page header.
            randomAccessFile.seek(randomAccessFile.getFilePointer() + firstPage.getPageLength());
            commentLogger.fine("Read 2nd page");
            OggPage secondPage = OggPage.read(randomAccessFile);
            byte[] header = new byte[OggConstants.VORBIS_HEADER_SIZE + 1];
            randomAccessFile.read(header);
            if (!vorbisCommentReader.isCommentHeader(header)) {
                throw new TagNotFoundException("Cannot find comment block (no vorbiscomment header)");
            }
            byte[] commentPacket = vorbisCommentReader.readCommentPacket(secondPage, randomAccessFile);
            vorbisCommentReader.parser.getClass();
            CommentUtils.process(commentPacket, true);
            commentLogger.fine("CompletedReadCommentTag");
        } catch (TagNotFoundException e) {
            oggTagReader.writeTag(TagFactory.createEmptyTag(), randomAccessFile, destFile);
            return;
        }
        Tag createEmptyTag = TagFactory.createEmptyTag();
        // After a successful parse the file is rewound before writing; the no-header path writes
        // from wherever the pointer stopped.
        randomAccessFile.seek(0L);
        oggTagReader.writeTag(createEmptyTag, randomAccessFile, destFile);
    }

    @Override
    public final void write(AudioHeaderInfo audioHeaderInfo, TextStore tag, RandomAccessFile randomAccessFile, RandomAccessFile destFile) throws IOException, TagNotFoundException, InvalidAudioFileException {
        this.tagReader.writeTag(tag, randomAccessFile, destFile);
    }
}
