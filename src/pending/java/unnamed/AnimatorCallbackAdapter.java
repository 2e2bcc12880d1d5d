/*
 * Relays start and end events from an animator to an AnimatedDrawable's list of
 * DrawableAnimationCallback objects. The kind set at construction decides which event is relayed:
 * kind 0 forwards starts, kind 1 forwards ends, and any other pairing only calls the base adapter.
 * On end, AnimatedDrawable.finishAnimation runs before any callback is told. A null callback list
 * or a set callbacksMuted flag stops the callbacks from being called, but the base adapter still
 * runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final AnimatedDrawable owner;

    public AnimatorCallbackAdapter(AnimatedDrawable owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch(kind) {
            case 1:
                super.onAnimationEnd(animator);
                AnimatedDrawable drawable = owner;
                // This runs before the callback loop, so every onEnd call comes after the
                // drawable's finishAnimation step, even when callbacks are muted.
                AnimatedDrawable.finishAnimation(drawable);
                ArrayList callbacks = drawable.callbacks;
                if(callbacks == null || drawable.callbacksMuted) {
                }
                else {
                    // The size is read once before the loop, so callbacks added during
                    // notification are not visited in this pass.
                    int size = callbacks.size();
                    int i = 0;
                    while(i < size) {
                        Object callback = callbacks.get(i);
                        i++;
                        ((DrawableAnimationCallback)callback).onEnd(drawable);
                    }
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(kind) {
            case 0:
                super.onAnimationStart(animator);
                AnimatedDrawable drawable = owner;
                ArrayList callbacks = drawable.callbacks;
                if(callbacks == null || drawable.callbacksMuted) {
                }
                else {
                    // Same bounded walk as the end path: callbacks appended while onStart runs are
                    // not reached this time.
                    int size = callbacks.size();
                    int i = 0;
                    while(i < size) {
                        Object callback = callbacks.get(i);
                        i++;
                        ((DrawableAnimationCallback)callback).onStart(drawable);
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
