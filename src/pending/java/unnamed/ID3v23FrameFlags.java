package unnamed;

import org.jaudiotagger.tag.id3.ID3v23Frame;

/**
 * Wraps the flags byte of a jaudiotagger ID3v2.3 frame and reports unusual bits. The byte-taking
 * constructor logs a warning, prefixed with frame.i and frame.g_2, for unknown low bits,
 * compression (0x80), encryption (0x40) and grouping (0x20). The frame-only constructor logs
 * nothing.
 */
public final class ID3v23FrameFlags extends EncodingFlagsBase {
    public ID3v23FrameFlags(ID3v23Frame frame, byte data) {
        super(data);
        this.frame = frame;
        if(this.hasUnknownEncodingFlags()) {
            org.jaudiotagger.tag.id3.a.e.warning(frame.i + ":" + frame.g_2 + ":Unknown Encoding Flags:" + MathUtils.toHex(this.flags));
        }
        if((this.flags & 0x80) > 0) {
            org.jaudiotagger.tag.id3.a.e.warning(frame.i + ":" + frame.g_2 + " is compressed");
        }
        if(this.isEncrypted()) {
            org.jaudiotagger.tag.id3.a.e.warning(frame.i + ":" + frame.g_2 + " is encrypted");
        }
        if((this.flags & 0x20) > 0) {
            org.jaudiotagger.tag.id3.a.e.warning(frame.i + ":" + frame.g_2 + " is grouped");
        }
    }

    public ID3v23FrameFlags(ID3v23Frame frame) {
        super();
        this.frame = frame;
    }

    /**
     * True when any of the five low bits in 0x1F is set. For example, flags 0x41 gives true here
     * and also makes isEncrypted true.
     */
    public final boolean hasUnknownEncodingFlags() {
        byte b = this.flags;
        if((b & 16) <= 0) {
            if((b & 8) <= 0) {
                if((b & 4) <= 0) {
                    if((b & 2) <= 0) {
                        return (b & 1) > 0;
                    }
                    return true;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    public final boolean isEncrypted() {
        return (this.flags & 0x40) > 0;
    }

    public final ID3v23Frame frame;
}
