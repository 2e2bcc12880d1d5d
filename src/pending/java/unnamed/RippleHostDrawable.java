/*
 * Wraps RippleDrawable with a fixed color. A ColorDrawable mask is added only when bounded.
 * Unbounded instances report themselves as projected, but only while getDirtyBounds is computing
 * the bounds.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class RippleHostDrawable extends RippleDrawable {
    public ColorValue color;
    public Integer radius;
    public boolean projected;
    public final boolean bounded;

    public RippleHostDrawable(boolean bounded) {
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // unbounded ripples report themselves as projected only while the bounds are computed
        if (!bounded) {
            projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        projected = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        // Returns true only during getDirtyBounds on an unbounded instance, because projected is
        // reset right after.
        return projected;
    }
}
