package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

public final class UiHelpers4 {

    private UiHelpers4() {
    }

    /**
     * Grows the view from nothing to full size along one axis, scaleX when horizontal is true and
     * scaleY otherwise, in 300 ms after startDelay. The property is named rather than given as
     * View.SCALE_X, so a null view (a button the layout lacks) gives an animator that moves nothing.
     */
    public static Animator createScaleAnimator(View view, boolean horizontal, TimeInterpolator interpolator, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, horizontal ? "scaleX" : "scaleY", 0.0f, 1.0f);
        animator.setDuration(300L);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
