/*
 * Supplies the window rectangle for an activity and exposes a shared companion constant.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowRectProvider {
    Rect getWindowRect(final Activity activity);
    
    Tags2 COMPANION = Tags2.INSTANCE;
    
}
