/*
 * Handles messages for a LayoutOwner. Message 2 turns dragging on. Message 3 rebuilds the owner's
 * tracked insets when the item at the tracked position has changed size, and refreshes the drag
 * decorator's bitmap and position if a drag is in progress. owner must be set before messages 1 to
 * 3 arrive.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredLayoutHandler extends Handler {
    public LayoutOwner owner;
    public MotionEvent pendingEvent;

    @Override
    public final void handleMessage(Message msg) {
        ViewInsets insets;
        switch (msg.what) {
            case 1:
                // Only checks that owner is not null, throwing otherwise; nothing else happens.
                owner.getClass();
                break;
            case 2:
                owner.setDragEnabled(true);
                break;
            case 3:
                // Refresh the drag state when the tracked item changed its size
                LayoutOwner layoutOwner1 = owner;
                // Looks up the holder now at the tracked adapter position; this is null when that
                // item is not laid out.
                RecyclerView.ViewHolder holder = layoutOwner1.recyclerView.findViewHolderForAdapterPosition(layoutOwner1.viewInsets.position);
                // Equal width and height mean nothing changed, so the message does nothing.
                if (holder != null && (holder.itemView.getWidth() != (insets = layoutOwner1.viewInsets).width || holder.itemView.getHeight() != insets.height)) {
                    insets = new ViewInsets(layoutOwner1.viewInsets, holder);
                    layoutOwner1.viewInsets = insets;
                    SwipeDragDecorator swipeDragDecorator = layoutOwner1.swipeDecorator;
                    if (swipeDragDecorator.isDragging) {
                        // A different holder now sits at the position, so the old swiped view is
                        // reset before switching.
                        if (swipeDragDecorator.swipedHolder != holder) {
                            swipeDragDecorator.resetSwipedView();
                            swipeDragDecorator.swipedHolder = holder;
                        }
                        // Redraws the bitmap from the resized view, then updates the position
                        // using the new insets.
                        swipeDragDecorator.dragBitmap = swipeDragDecorator.createDragBitmap(holder.itemView);
                        swipeDragDecorator.swipeInsets = insets;
                        swipeDragDecorator.updateDragPosition(true);
                        break;
                    }
                }
                break;
        }
    }
}
