/*
 * Chooses ID3 text-encoding bytes by whether a frame is an ID3v2.4 frame; a null frame logs a
 * warning and is then treated like a non-v2.4 frame.
 */
package unnamed;

import java.util.logging.Logger;

import org.jaudiotagger.tag.id3.AbstractTagFrame;
import org.jaudiotagger.tag.id3.ID3v24Frame;

public abstract class Id3EncodingUtil {
    public static final Logger LOGGER = Logger.getLogger("org.jaudiotagger.tag.id3");

    public static byte convertTextEncoding(AbstractTagFrame frame, byte b) {
        if (frame == null) {
            LOGGER.warning("Header has not yet been set for this framebody");
            Id3Options.getInstance();
            int i = b;
            // Outside ID3v2.4 frames encoding 2 becomes 1 and 3 becomes 0; every other byte passes
            // through unchanged.
            if (i == 2) {
                i = 1;
            } else if (i == 3) {
                i = 0;
            }
            b = (byte) i;
        } else if (!(frame instanceof ID3v24Frame)) {
            Id3Options.getInstance();
            int i = b;
            if (i == 2) {
                i = 1;
            } else if (i == 3) {
                i = 0;
            }
            b = (byte) i;
        } else {
            Id3Options.getInstance();
        }
        return b;
    }

    public static byte getDefaultTextEncoding(AbstractTagFrame frame) {
        if (frame == null) {
            LOGGER.warning("Header has not yet been set for this framebody");
            return (byte) 1;
        }
        // Only v2.4 frames use the configured default; every other case gets 1.
        if (frame instanceof ID3v24Frame) {
            return Id3Options.getInstance().defaultEncoding;
        }
        return (byte) 1;
    }
}
