/*
 * Receives notice when a drag starts, when a view becomes its target, and when the drag ends.
 */
package unnamed;

import android.view.View;

public interface DragCallbacks {
    void onDragStart();
    void onDragTarget(View view);
    void onDragEnd();
}
