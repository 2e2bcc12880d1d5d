/*
 * Finishes a fragment view's transition when its animator ends: the container ends its view
 * transition, the operation's final view state is applied when required, animationInfo is passed
 * back through its own fields, and a verbose log line may follow. The listener holds all inputs
 * from construction and keeps no other state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup container;

    public final View view;

    public final boolean alwaysApply;
    public final androidx.fragment.app.i0 operation;

    public final androidx.fragment.app.e animationInfo;

    public FragmentAnimatorListener(ViewGroup viewGroup, View view, boolean z, androidx.fragment.app.i0 i0Var, androidx.fragment.app.e eVar) {
        this.container = viewGroup;
        this.view = view;
        this.alwaysApply = z;
        this.operation = i0Var;
        this.animationInfo = eVar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        // Ending the transition first releases the view the container kept during the animation,
        // before its final state is applied.
        this.container.endViewTransition(this.view);
        boolean z = this.alwaysApply;
        androidx.fragment.app.i0 i0Var = this.operation;
        // The state is applied when alwaysApply is set or the operation's state is GONE; otherwise
        // the view is left as the animation finished it.
        if (z || i0Var.a == FragmentViewState.GONE) {
            View view = this.view;
            view.getClass();
            i0Var.a.applyTo(view, this.container);
        }
        androidx.fragment.app.e animationInfo = this.animationInfo;
        animationInfo.c.a.c(animationInfo);
        if (androidx.fragment.app.a0.M(2)) {
            Log.v("FragmentManager", "Animator from operation " + i0Var + " has ended.");
        }
    }
}
