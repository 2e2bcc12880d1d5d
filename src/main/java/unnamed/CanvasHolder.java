/*
 * Holds one Canvas that every caller shares through a static field.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHolder {
   public static final Canvas sharedCanvas = new Canvas();
}
