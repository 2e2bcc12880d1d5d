/*
 * Holds a view together with mutable offset, layout and temporary positions; only the view is set
 * by the constructor and every int starts at zero.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper2 {
    public final View view;
    public int offsetLeft;
    public int offsetTop;
    public int layoutLeft;
    public int layoutTop;
    public int tempLeft;
    public int tempTop;

    public ViewOffsetHelper2(View view) {
        this.view = view;
    }
}
