/*
 * Routes each ValueAnimator frame to one target chosen by type. Each case casts target to its
 * expected class and pushes the animated value or fraction into it. type and target are fixed at
 * construction and must match, because a mismatched pair throws ClassCastException on the first
 * frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // Although listed first, default is reached only for types outside 0 to 4; it expects
            // a TextInputLayout and a Float value.
            default:
                ((TextInputLayout) target).z0.p((Float) valueAnimator.getAnimatedValue());
                return;
            // Expects Integer values, such as those from ValueAnimator.ofInt.
            case 1:
                ((CollapsingToolbarLayout) target).setScrimAlpha((Integer) valueAnimator.getAnimatedValue());
                return;
            case 2:
                // Maps a Float from 0 to 1 onto alpha 0 to 255, truncating, so 0.5 gives 127.
                int alpha = (int) ((Float) valueAnimator.getAnimatedValue() * 255.0F);
                AlphaViews alphaViews = (AlphaViews) target;
                alphaViews.backgroundView.setAlpha(alpha);
                alphaViews.contentView.setAlpha(alpha);
                alphaViews.containerView.invalidate();
                return;
            case 3:
                ((FractionHolder) target).fraction = valueAnimator.getAnimatedFraction();
                return;
            case 4:
                // Scrolls horizontally only; the y position stays 0.
                Integer scrollX = (Integer) valueAnimator.getAnimatedValue();
                ((TabLayout) target).scrollTo(scrollX, 0);
                return;
            case 0:

                TintHolder tintHolder;
                tintHolder = ((BottomSheetBehavior) target).m;
                float value = (Float) valueAnimator.getAnimatedValue();

                // A null holder is skipped. The holder is marked dirty and invalidated only when
                // the alpha actually changes.
                if (tintHolder != null) {
                    TintState tintState = tintHolder.state;
                    if (tintState.alpha != value) {
                        tintState.alpha = value;
                        tintHolder.dirty = true;
                        tintHolder.invalidateSelf();
                    }
                }
        }
    }
}
