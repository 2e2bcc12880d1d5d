/*
 * Gesture listener that starts a drag on a long press over a recycler child that has a view
 * holder. It first checks the movement flags, then stores the tracked pointer's position on the
 * shared DragHost as the drag start. While enabled is false, long presses do nothing; onDown
 * always returns true, so each down event is reported as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final DragHost host;
  public boolean enabled = true;

  public DragGestureListener(DragHost host) {
    this.host = host;
  }

  @Override
  public final boolean onDown(MotionEvent e) {
    return true;
  }

  @Override
  public final void onLongPress(MotionEvent e) {
    if (this.enabled) {
      DragHost host = this.host;
      View child = host.findChildView(e);
      SwitchableHolder holder = host.holder;

      if (child != null && host.recyclerView.findViewHolder(child) != null) {
        View viewToUse = host.recyclerView;
        holder.getClass();

        // drag directions live in the third byte of the movement flags
        if ((SwitchableHolder.convertToAbsoluteDirection(196611,
                                                         viewToUse.getLayoutDirection()) & 0xff0000) !=
            0) {
          // Only the pointer the host already tracks can start a drag; a long press from any other
          // pointer falls through without changing the host.
          if (e.getPointerId(0) == host.activePointerId) {
            int dragPointerIndex = e.findPointerIndex(host.activePointerId);
            float x = e.getX(dragPointerIndex);
            float y = e.getY(dragPointerIndex);

            // The long-press position becomes the start point and both offsets reset to zero, so
            // later moves are measured from here.
            host.startX = x;
            host.startY = y;
            host.dragX = 0.0F;
            host.dragY = 0.0F;
            holder.getClass();

            return;
          }
        }
      }
    }

  }

}
