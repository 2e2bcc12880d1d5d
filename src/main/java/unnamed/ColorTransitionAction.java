/*
 * Applies a color change from fromColor to toColor to a fragment when invoked as a Kotlin
 * no-argument function. Kind 0 animates or snaps the tint of a view-based fragment, depending on
 * whether it is visible. Any other kind hands both colors to a Compose host, together with whether
 * its lifecycle is resumed. Every call returns Unit.
 */
package unnamed;

import android.animation.AnimatorSet;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorTransitionAction implements Function0 {

    /**
     * Picks the branch in invoke: 0 for the animated view path, any other value for the Compose
     * host path. target must be of the matching subtype, or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseQueueFragment target;
    public final int fromColor;
    public final int toColor;

    public ColorTransitionAction(BaseQueueFragment target, int fromColor, int toColor, int kind) {
        this.kind = kind;
        this.target = target;
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int toColor = this.toColor;
        int fromColor = this.fromColor;
        BaseQueueFragment target = this.target;
        switch (kind) {
            case 0:
                {
                    TintableView tintable = (TintableView) target;
                    boolean visible = tintable.isVisible();
                    AnimatorSet colorAnimator = tintable.colorAnimator;
                    if (visible) {
                        if (colorAnimator != null) {
                            // The running animation is ended, which moves its animated values to
                            // their end state. The freshly built set then replaces it in
                            // colorAnimator, so at most one animator is kept.
                            colorAnimator.end();
                        }
                        AnimatorSet currentAnimator = tintable.colorAnimator;
                        if (currentAnimator != null) {
                            currentAnimator.cancel();
                        }
                        AnimatorSet animator = tintable.makeColorChangeAnimatorSet(fromColor, toColor);
                        animator.start();
                        tintable.colorAnimator = animator;
                    } else {
                        // When the view is not visible, no animation runs: any pending one is
                        // cancelled and the final color is applied at once.
                        if (colorAnimator != null) {
                            colorAnimator.cancel();
                        }
                        tintable.forceChangeColor(toColor);
                    }
                    return unit;
                }
            default:
                {
                    ComposeHost host = (ComposeHost) target;
                    // The flag is true only in RESUMED, the highest lifecycle state, because
                    // compareTo follows the enum order of the states.
                    ComposeHost.setColorsIfResumed(host, fromColor, toColor,
                            host.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0);
                    return unit;
                }
        }
    }
}
