/*
 * Keeps a Holder's status-bar and navigation-bar inset slots in step with window insets, both
 * through plain insets dispatch and through inset animations. onApplyWindowInsets stores the
 * latest insets and applies them at once only when no animation is running or pending. While an
 * animation runs, onProgress applies each frame and onEnd applies the stored final insets.
 * pendingApply marks the span from onStart until onPrepare clears it. On API 30, run is posted so
 * it can apply the insets itself if that flag is still set. Holder.consumesInsets decides whether
 * the insets are consumed or passed on.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationListener extends InsetsAnimationCallback implements Runnable, InsetsApplyListener, View.OnAttachStateChangeListener {
    public final Holder insetsHolder;
    public boolean insetsAnimating;
    public WindowInsetsCompat lastAnimation;
    public boolean pendingApply;

    public InsetsAnimationListener(Holder holder) {
        // The superclass receives 1 when the holder does not consume insets and 0 when it does.
        super(!holder.consumesInsets ? 1 : 0);
        this.insetsHolder = holder;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
        this.pendingApply = false;
        this.insetsAnimating = false;
        WindowInsetsCompat windowInsetsCompat = this.lastAnimation;
        // Final insets are applied only when the animation had a positive duration and insets were
        // received. An animation with zero duration leaves the holder as it was.
        if (windowInsetsAnimationCompat.impl.getDuration() > 0L && windowInsetsCompat != null) {
            InsetsValue insets = windowInsetsCompat.impl;
            this.insetsHolder.statusBarInsets.update(InsetsConverter.toValues(insets.getInsets(8)));
            this.insetsHolder.navBarInsets.update(InsetsConverter.toValues(insets.getInsets(8)));
            Holder.applyInsets(this.insetsHolder, windowInsetsCompat);
        }
        // The stored insets are cleared so that a later run does not apply them again.
        this.lastAnimation = null;
    }

    @Override
    public final void onStart() {
        this.pendingApply = true;
        this.insetsAnimating = true;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List list) {
        Holder.applyInsets(this.insetsHolder, windowInsetsCompat);
        // When the holder consumes insets, CONSUMED is returned, so child views do not receive
        // them.
        if (this.insetsHolder.consumesInsets) {
            return WindowInsetsCompat.CONSUMED;
        }
        return windowInsetsCompat;
    }

    @Override
    public final ViewDelegate onPrepare(WindowInsetsAnimationCompat windowInsetsAnimationCompat, ViewDelegate viewDelegate) {
        this.pendingApply = false;
        return viewDelegate;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Acts only if nothing has cleared pendingApply since onStart, that is, if neither
        // onPrepare nor onEnd has run.
        if (this.pendingApply) {
            this.pendingApply = false;
            this.insetsAnimating = false;
            WindowInsetsCompat windowInsetsCompat = this.lastAnimation;
            if (windowInsetsCompat != null) {
                Holder holder = this.insetsHolder;
                holder.statusBarInsets.update(InsetsConverter.toValues(windowInsetsCompat.impl.getInsets(8)));
                Holder.applyInsets(holder, windowInsetsCompat);
                this.lastAnimation = null;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        this.lastAnimation = windowInsetsCompat;
        Holder holder = this.insetsHolder;
        InsetsHolderSlot navBarInsets = holder.navBarInsets;
        InsetsValue insets = windowInsetsCompat.impl;
        // The navigation-bar slot is updated on every dispatch, even during an animation, while
        // the status-bar slot waits.
        navBarInsets.update(InsetsConverter.toValues(insets.getInsets(8)));
        if (this.pendingApply) {
            // Only API 30 posts the fallback run; other versions rely on the animation callbacks
            // alone.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.insetsAnimating) {
            holder.statusBarInsets.update(InsetsConverter.toValues(insets.getInsets(8)));
            Holder.applyInsets(holder, windowInsetsCompat);
        }
        if (this.insetsHolder.consumesInsets) {
            return WindowInsetsCompat.CONSUMED;
        }
        return windowInsetsCompat;
    }
}
