/*
 * Routes animator start, cancel and end events to one of several handlers, chosen by an integer
 * kind fixed at construction, with host and payload cast to the types that kind expects. Kind 0
 * updates a DrawerLayout with the host view and resets its scrim color. Kind 1 tracks running
 * animators in the host's list and a map. Kind 2 forwards each event to drag callbacks, and any
 * other kind completes a progress animation on the host view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object host;
    public final Object payload;

    /**
     * Host and payload are stored uncast, so a mismatch with the kind only shows up as a
     * ClassCastException when an event arrives.
     */
    public AnimatorCallback(View view, int i, Object obj) {
        super();
        this.kind = i;
        this.payload = obj;
        this.host = view;
    }

    /**
     * Fixes kind 1, so start adds the animator to the host's list and end removes it from that
     * list and from the map.
     */
    public AnimatorCallback(AnimationHost animationHost, ObjectArrayMap objectArrayMap) {
        super();
        this.kind = 1;
        this.host = animationHost;
        this.payload = objectArrayMap;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kind 2 reacts to cancel. Animator also delivers onAnimationEnd after a cancel, so a
        // cancelled drag gets onCancel and then onEnd.
        switch (kind) {
            case 2: {
                DragCallbacks dragCallbacks = (DragCallbacks) payload;
                dragCallbacks.onCancel();
                return;
            }
            default: {
                super.onAnimationCancel(animator);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = kind;
        Object obj = host;
        Object obj2 = payload;
        switch (i) {
            case 0: {
                DrawerLayout drawerLayout = (DrawerLayout) obj2;
                drawerLayout.c((NavigationView) obj, false);
                drawerLayout.setScrimColor(-1728053248);
                return;
            }
            case 1: {
                ((ObjectArrayMap) obj2).remove(animator);
                AnimationHost animationHost = (AnimationHost) obj;
                animationHost.animators.remove(animator);
                return;
            }
            case 2: {
                DragCallbacks dragCallbacks = ((DragCallbacks) obj2);
                dragCallbacks.onEnd(((View) obj));
                return;
            }
            default: {
                ProgressAnimation animation = (ProgressAnimation) obj2;
                // The fraction is set to its final value before dispatchEnd runs for the host
                // view.
                animation.impl.setFraction(1.0f);
                AnimationDispatch.dispatchEnd((View) obj, animation);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 1: {
                ((AnimationHost) host).animators.add(animator);
                return;
            }
            case 2: {
                ((DragCallbacks) payload).onStart();
                return;
            }
            default: {
                super.onAnimationStart(animator);
            }
        }
    }
}
