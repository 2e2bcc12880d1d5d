/*
 * Drawable constant state with two modes. Kind 0 forwards to another constant state: each
 * newDrawable variant makes a fresh WrappingDrawable around a drawable created by the wrapped
 * state with the same arguments, and the wrapped state also answers for configuration changes and
 * theme support. Kind 1 holds a StatefulDrawable and reports no configuration changes.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// kind 0 wraps another constant state, kind 1 belongs to a drawable that serves itself
public final class DrawableStateWrapper extends Drawable.ConstantState {

    public final int kind;

    public final Object wrapped;

    public DrawableStateWrapper(Drawable.ConstantState wrapped) {
        super();
        this.kind = 0;
        this.wrapped = wrapped;
    }

    public DrawableStateWrapper(StatefulDrawable wrapped) {
        super();
        this.kind = 1;
        this.wrapped = wrapped;
    }

    @Override
    public final Drawable newDrawable() {
        switch (this.kind) {
            case 0: {
                WrappingDrawable wrapper = new WrappingDrawable(null);
                Drawable.ConstantState wrapped = (Drawable.ConstantState) this.wrapped;
                wrapper.drawable = wrapped.newDrawable();
                // The inner drawable's callback is set to wrapper.callback, so its invalidate and
                // schedule calls go to that object rather than to whatever the new inner drawable
                // had before.
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            }
            default:
                // Kind 1 returns the same drawable instance every time rather than a copy, so
                // every user shares its state.
                return (StatefulDrawable) this.wrapped;
        }
    }

    @Override
    public Drawable newDrawable(Resources res) {
        switch (this.kind) {
            case 0: {
                WrappingDrawable wrapper = new WrappingDrawable(null);
                Drawable.ConstantState wrapped = (Drawable.ConstantState) this.wrapped;
                wrapper.drawable = wrapped.newDrawable(res);
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            }
            default:
                // For kind 1, the base ConstantState falls back to newDrawable(), which again
                // returns the stored drawable.
                return super.newDrawable(res);
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch (this.kind) {
            case 0: {
                WrappingDrawable wrapper = new WrappingDrawable(null);
                Drawable.ConstantState wrapped = (Drawable.ConstantState) this.wrapped;
                wrapper.drawable = wrapped.newDrawable(res, theme);
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            }
            default:
                // For kind 1, the base ConstantState falls back to newDrawable(res), which returns
                // the stored drawable.
                return super.newDrawable(res, theme);
        }
    }


    @Override
    public final int getChangingConfigurations() {
        switch (this.kind) {
            case 0:
                Drawable.ConstantState wrapped = (Drawable.ConstantState) this.wrapped;
                return wrapped.getChangingConfigurations();
            default:
                return 0;
        }
    }

    @Override
    public boolean canApplyTheme() {
        switch (this.kind) {
            case 0:
                Drawable.ConstantState wrapped = (Drawable.ConstantState) this.wrapped;
                return wrapped.canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

}
