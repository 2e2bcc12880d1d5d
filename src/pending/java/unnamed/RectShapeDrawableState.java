/*
 * Drawable constant state that adds a RectF to a shape state and produces ClipRectDrawable
 * instances bound to itself.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectShapeDrawableState extends ShapeDrawableState {
    public final RectF rect;

    public RectShapeDrawableState(RectShapeDrawableState source) {
        super(source);
        // The copy shares the same RectF object with its source.
        this.rect = source.rect;
    }

    @Override
    public final Drawable newDrawable() {
        ClipRectDrawable drawable = new ClipRectDrawable(this);
        // The drawable is pointed at this state and invalidated so it redraws with it.
        drawable.clipState = this;
        drawable.invalidateSelf();
        return drawable;
    }

    public RectShapeDrawableState(ShapeAppearance appearance, RectF rect) {
        super(appearance);
        this.rect = rect;
    }
}
