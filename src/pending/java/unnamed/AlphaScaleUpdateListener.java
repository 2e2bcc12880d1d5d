/*
 * Instances are registered on a ValueAnimator whose values are Floats, and each frame writes the
 * current value into the holder's animatedView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies the animated value to the controller's view: its alpha for kind 0, its scale otherwise.
 */
public final class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SearchInputController holder;

    public AlphaScaleUpdateListener(SearchInputController searchInputController, int i) {
        this.kind = i;
        this.holder = searchInputController;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // kind is fixed at construction, so one listener always drives the same property for its
        // whole life.
        int i = this.kind;
        SearchInputController searchInputController = this.holder;
        switch (i) {
            case 0:
                alpha(searchInputController, valueAnimator);
                return;
            default:
                beta(searchInputController, valueAnimator);
                return;
        }
    }

    private void alpha(
        SearchInputController searchInputController,
        ValueAnimator valueAnimator) {
        // The cast assumes a float animator, such as one from ValueAnimator.ofFloat. An int
        // animator would throw ClassCastException here.
        float alpha = (Float) valueAnimator.getAnimatedValue();
        searchInputController.animatedView.setAlpha(alpha);
    }

    private void beta(
        SearchInputController searchInputController,
        ValueAnimator valueAnimator) {
        float alpha = (Float) valueAnimator.getAnimatedValue();
        View view = searchInputController.animatedView;
        // Both axes get the same value, so scaling stays uniform about the view's pivot. For
        // example, a value of 0.5 halves the width and height together.
        view.setScaleX(alpha);
        view.setScaleY(alpha);
    }

}
