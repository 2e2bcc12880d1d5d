/*
 * Reads the ID3v2.4 frame format flag byte and reports what it contains. Bits 0x80, 0x20 and 0x10
 * give an unknown-flags warning, 8 compressed and 4 encrypted give warnings, and 0x40 grouped, 2
 * unsynchronised and 1 data length indicator go through config calls.
 */
package unnamed;

import java.text.MessageFormat;

import org.jaudiotagger.tag.id3.ID3v24Frame;

public final class ID3v24FrameFlags extends AbstractFrameFlags {

    public final ID3v24Frame frame;

    /**
     * Returns the flag byte held by the superclass.
     */
    @Override
    public byte getFlags() {
        return flags;
    }

    /**
     * Keeps the superclass's default flags and reports nothing.
     */
    public ID3v24FrameFlags(ID3v24Frame frame) {
        this.frame = frame;
    }

    public ID3v24FrameFlags(ID3v24Frame frame, byte flags) {
        super(flags);
        this.frame = frame;

        // bits that have no meaning as encoding flags
        if (((flags & 0x80) > 0) || ((flags & 0x20) > 0) || ((flags & 0x10) > 0)) {
            org.jaudiotagger.tag.id3.a.e.warning(frame.i + ":" + frame.g_2 + ":Unknown Encoding Flags:"
                    + CoroutineResults.toHexString(this.flags));
        }
        if ((this.flags & 8) > 0) {
            org.jaudiotagger.tag.id3.a.e.warning(MessageFormat.format("Filename {0}:{1} is compressed", frame.i, frame.g_2));
        }
        if (isEncrypted()) {
            org.jaudiotagger.tag.id3.a.e.warning(MessageFormat.format("Filename {0}:{1} is encrypted", frame.i, frame.g_2));
        }
        if ((this.flags & 0x40) > 0) {
            org.jaudiotagger.tag.id3.a.e.config(MessageFormat.format("Filename {0}:{1} is grouped", frame.i, frame.g_2));
        }
        if ((this.flags & 2) > 0) {
            org.jaudiotagger.tag.id3.a.e.config(MessageFormat.format("Filename {0}:{1} is unsynchronised", frame.i, frame.g_2));
        }
        if ((this.flags & 1) > 0) {
            org.jaudiotagger.tag.id3.a.e.config(MessageFormat.format("Filename {0}:{1} has a data length indicator", frame.i, frame.g_2));
        }
    }

    /**
     * Indicates frame is encrypted
     *
     * @return true if frame is encrypted
     */
    public boolean isEncrypted() {
        // Bit 4 of the format flags marks encryption.
        return (flags & 4) > 0;
    }

}
