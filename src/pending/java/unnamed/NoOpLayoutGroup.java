/*
 * A ViewGroup that takes no part in layout: it measures to 0 by 0, reports no children, and
 * ignores layout requests and child invalidations. Subclasses can still draw a child view onto the
 * canvas of a CanvasLayer through drawChildOnLayer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class NoOpLayoutGroup extends ViewGroup {

    public NoOpLayoutGroup(Context context) {
        super(context);
    }

    /**
     * The layer must be a CanvasWrapper, or the cast throws ClassCastException; the child is drawn
     * through ViewGroup's own drawChild on that wrapper's canvas.
     */
    public final void drawChildOnLayer(final CanvasLayer layer, final View child, final long drawingTime) {
        Canvas canvas = CanvasHolder.sharedCanvas;
        super.drawChild(((CanvasWrapper) layer).canvas, child, drawingTime);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(
            final int[] location,
            final Rect dirty
    ) {
        // Returning null ends ViewGroup's upward walk of invalidation, so children's dirty regions
        // never reach ancestors through this group.
        return null;
    }

    @Override
    public final void onLayout(
            final boolean changed,
            final int left,
            final int top,
            final int right,
            final int bottom
    ) {
    }

    @Override
    public final void onMeasure(
            final int widthMeasureSpec,
            final int heightMeasureSpec
    ) {
        // The size is always zero, whatever measure specs the parent passes.
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
