package unnamed;

import android.view.animation.DecelerateInterpolator;

/**
 * The curve of the player buttons' scale animations: fast at first, slowing to the end. The
 * factor sets how strongly it slows; 1 gives 1 - (1 - t)^2.
 */
public final class ScaleInterpolator extends DecelerateInterpolator {

    public ScaleInterpolator(int factor) {
        super(factor);
    }
}
