/*
 * Holds only a static `Logger` named for AIFF handling.
 */
package unnamed;

import java.util.logging.Logger;

public final class AiffTagReader extends UiHelpers4 {
    public static final Logger LOGGER = Logger.getLogger("org.jaudiotagger.audio.aiff");
}
