/*
 * Moves a view so its top sits targetTop below the recorded layoutTop and its left returns to
 * layoutLeft.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public int layoutTop;
    public int layoutLeft;
    public int targetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // Example: with layoutTop 100, getTop 120 and targetTop 30, the offset is 30 - 20 = 10,
        // which moves the top to 130.
        int topOffset = this.targetTop - (this.view.getTop() - layoutTop);
        WeakHashMap viewMap = ViewCompatStore.viewMap;
        this.view.offsetTopAndBottom(topOffset);
        this.view.offsetLeftAndRight(0 - (this.view.getLeft() - layoutLeft));
    }

    /**
     * Returns true only when the target changed and the view was moved.
     */
    public final boolean setTargetTop(int top) {
        if (this.targetTop != top) {
            this.targetTop = top;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }
}
