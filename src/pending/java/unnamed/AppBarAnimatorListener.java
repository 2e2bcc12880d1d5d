/*
 * Drives an app bar's tint while a ValueAnimator runs. On each frame it reads the animated float
 * progress and applies it to the supplied TintHolder. It also applies it to the app bar's own
 * drawable, but only when that drawable is a TintHolder too.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final TintHolder backgroundDrawable;

    public AppBarAnimatorListener(AppBarLayout appBarLayout, TintHolder backgroundDrawable) {
        this.appBarLayout = appBarLayout;
        this.backgroundDrawable = backgroundDrawable;
    }

    /**
     * The animator must produce Float values; any other type throws ClassCastException at the cast
     * below. The same progress value goes to both drawables, so they stay in step.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int layoutId = AppBarLayout.D;
        Object animatedValue = valueAnimator.getAnimatedValue();
        float floatValue = ((Float) animatedValue).floatValue();
        this.backgroundDrawable.setProgress(floatValue);
        AppBarLayout appBarLayout = this.appBarLayout;
        Drawable drawable = appBarLayout.z;
        if (drawable instanceof TintHolder) {
            TintHolder tintHolder = (TintHolder) drawable;
            tintHolder.setProgress(floatValue);
        }
        Iterator it = appBarLayout.v.iterator();
        if (it.hasNext()) {
            throw MaterialPalette.castErrorFromNext(it);
        }
    }
}
