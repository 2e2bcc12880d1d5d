/*
 * Draws the inherited shape with a rectangle cut out of it, or the whole shape when that rectangle
 * is empty. The rectangle lives in clipState, which mutate replaces with a new state built from
 * the old one.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipRectDrawable extends TintHolder {
    public static final int DEFAULT_FLAGS = 0;
    public RectShapeDrawableState clipState;

    public ClipRectDrawable(BaseState baseState) {
        super(baseState);
    }

    @Override
    public final Drawable mutate() {
        clipState = new RectShapeDrawableState(clipState);
        return this;
    }

    /**
     * Only a real change to an edge updates the rectangle and redraws; passing the same four edges
     * does nothing.
     */
    public final void setClipRect(float left, float top, float right, float bottom) {
        RectF rect = clipState.rect;
        if (left != rect.left ||
                top != rect.top ||
                right != rect.right ||
                bottom != rect.bottom) {
            rect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final void drawShape(Canvas canvas) {
        if (clipState.rect.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // save and restore confine the clip-out to this one draw, so later drawing on the canvas
        // is not clipped.
        canvas.save();
        canvas.clipOutRect(clipState.rect);
        super.drawShape(canvas);
        canvas.restore();
    }
}
