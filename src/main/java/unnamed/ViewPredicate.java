/*
 * Callback contract that lets a caller decide, per view, whether dragging and swiping are allowed.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean isDraggable(View view);

    boolean isSwipeable(View view);
}
