/*
 * On each animation frame, blends the default colors of two color state lists by the animated
 * value and applies the result as a single-color tint list to the holder. The app bar's tintable
 * object gets the same blended color too, but only when that object is present and the app bar's
 * compared value equals targetColor.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ColorStateList endColor;
    public final TintHolder tintTarget;
    public final ColorStateList startColor;
    public final AppBarLayout appBarLayout;
    public final Integer targetColor;

    public AppBarColorAnimator(AppBarLayout appBarLayout, ColorStateList colorStateListStartTint, ColorStateList colorStateListEndTint, TintHolder tintHolder, Integer num) {
        this.appBarLayout = appBarLayout;
        this.startColor = colorStateListStartTint;
        this.endColor = colorStateListEndTint;
        this.tintTarget = tintHolder;
        this.targetColor = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ArrayList arrayList = this.appBarLayout.v;
        // The animated value is cast to Float, so the listener must be attached to a float
        // animator; any other value type throws ClassCastException.
        int start = Dispatchers2.blendColor(this.startColor.getDefaultColor(), ((Float) animation.getAnimatedValue()).floatValue(), this.endColor.getDefaultColor());
        // valueOf yields a list with the one blended color for every state.
        ColorStateList colorList = ColorStateList.valueOf(start);
        TintHolder tintHolder = this.tintTarget;
        tintHolder.applyTintList(colorList);
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout.z != null) {
            Integer num = appBarLayout.A;
            // equals on the app bar's value guards against a null targetColor, and a null app bar
            // value skips the tint.
            if (num != null && num.equals(this.targetColor)) {
                appBarLayout.z.setTint(start);
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            if (obj == null) {
                if (tintHolder.state.provider != null) {
                    throw null;
                }
            } else {
                CastErrors.raise();
                break;
            }
        }
    }
}
