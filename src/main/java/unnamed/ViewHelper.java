/*
 * Static forwarders to View methods, so callers can reach them through one helper.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewHelper {
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    /**
     * View.getStateDescription exists only from API 30, so callers must check the version first.
     */
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
