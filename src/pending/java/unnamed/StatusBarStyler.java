/*
 * Styles an activity window by calling setDecorFits with false and then adjusting the window's
 * layout attributes.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class StatusBarStyler extends WindowStyler {

    @Override
    public void applyWindowStyle(Window activityWindow, View view) {
        WindowUtils.setDecorFits(activityWindow, false);
        WindowAttributesUtils.adjust(activityWindow.getAttributes());
    }
}
