/*
 * Focus listener whose `kind` selects the behaviour. Kind 0 re-runs the owner's icon animation
 * with the result of `shouldShowIcon`. Every other kind records the new focus on a
 * `PlayerController` and refreshes it. When focus is lost, it also collapses the controller and
 * clears its pending toggle.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final AnimationHolder owner;
    public final int kind;

    public FocusChangeHandler(AnimationHolder animationHolder, int kind) {
        this.kind = kind;
        this.owner = animationHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        AnimationHolder playerController = this.owner;
        switch (kind) {
            case 0:
                // The cast assumes kind 0 was built with an `AnimatedHolder`. Another owner type
                // throws `ClassCastException` here.
                AnimatedHolder animatedHolder = (AnimatedHolder) playerController;
                animatedHolder.animateIcon(animatedHolder.shouldShowIcon());
                break;
            default:
                PlayerController controller = (PlayerController) playerController;
                controller.hasFocus = hasFocus;
                controller.refreshState();
                // Gaining focus only records and refreshes. Collapsing and clearing happen only on
                // focus loss.
                if (!hasFocus) {
                    controller.setExpanded(false);
                    controller.pendingToggle = false;
                    break;
                } else {
                    break;
                }
        }
    }
}
