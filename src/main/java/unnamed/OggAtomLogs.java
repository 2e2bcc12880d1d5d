/*
 * Holds the shared java.util.logging logger for Ogg atom parsing.
 */
package unnamed;

import java.util.logging.Logger;

public final class OggAtomLogs {
    public static final Logger LOGGER = Logger.getLogger("org.jaudiotagger.audio.ogg.atom");
}
