/*
 * Listens to one item's ViewPropertyAnimator for DefaultItemAnimator and reports back when it
 * finishes. The two constructors differ only in argument order. The first sets mode 0 for add
 * animations, and the second sets mode 1 for move animations. At the end, each mode removes the
 * holder from its owner's list of running animations and then lets the owner check whether all
 * animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final DefaultItemAnimator owner;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;
    public final RecyclerView.ViewHolder viewHolder;

    public ItemAnimatorListener(DefaultItemAnimator defaultItemAnimator, RecyclerView.ViewHolder holder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.mode = 0;
        this.owner = defaultItemAnimator;
        this.viewHolder = holder;
        this.viewAnimator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // In mode 1 a cancelled animation resets the view's alpha to fully opaque. Mode 0 does
        // nothing extra here.
        switch (this.mode) {
            case 1:
                this.view.setAlpha(1.0f);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        DefaultItemAnimator defaultItemAnimator = this.owner;
        ViewPropertyAnimator viewPropertyAnimator = this.viewAnimator;
        switch (this.mode) {
            case 0:
                // The listener is cleared first because the view's animator is reused, and later
                // animations must not call back into this listener.
                viewPropertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                defaultItemAnimator.dispatchFinished(holder);
                // The holder is removed before dispatchFinishedWhenDone, so that check no longer
                // counts this addition as running.
                defaultItemAnimator.additionAnimations.remove(holder);
                defaultItemAnimator.dispatchFinishedWhenDone();
                break;
            default:
                viewPropertyAnimator.setListener(null);
                defaultItemAnimator.dispatchFinished(holder);
                // Same order as for additions, but the holder is taken out of the move list.
                defaultItemAnimator.moveAnimations.remove(holder);
                defaultItemAnimator.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Both modes only check that the owner is not null.
                this.owner.getClass();
                break;
            default:
                this.owner.getClass();
                break;
        }
    }

    public ItemAnimatorListener(DefaultItemAnimator defaultItemAnimator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.mode = 1;
        this.owner = defaultItemAnimator;
        this.viewHolder = holder;
        this.view = view;
        this.viewAnimator = viewPropertyAnimator;
    }
}
