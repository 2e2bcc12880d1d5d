/*
 * Reads the alpha channel of one fixed ARGB color constant once, when the class loads.
 */
package unnamed;

import android.graphics.Color;

public abstract class ScrimDefaults {
    public static final int scrimAlpha = Color.alpha(-1728053248);
}
