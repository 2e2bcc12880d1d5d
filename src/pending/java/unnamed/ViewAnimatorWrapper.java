/*
 * Holds a view weakly and forwards animation settings to its ViewPropertyAnimator. Each call is
 * skipped silently once the view has been collected. ViewPropertyAnimator starts pending
 * animations automatically, so set duration and listener in the same frame as alpha or
 * translation.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference<View> view;

    public ViewAnimatorWrapper(View view) {
        // A weak reference lets a detached view be collected even while this wrapper is still
        // held.
        this.view = new WeakReference<>(view);
    }

    public final void setAlpha(float alpha) {
        View view = this.view.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View view = this.view.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = this.view.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setTranslationY(float translationY) {
        View view = this.view.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }

    public final void setListener2(DragCallbacks listener) {
        View view = this.view.get();
        if (view != null) {
            if (listener == null) {
                // A null listener clears any previous one; otherwise the callback is wrapped
                // together with the view.
                view.animate().setListener(null);
            } else {
                view.animate().setListener(new AnimatorCallback(view, 2, listener));
            }
        }
    }
}
