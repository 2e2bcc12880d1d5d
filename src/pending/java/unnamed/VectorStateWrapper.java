/*
 * Drawable.ConstantState that forwards theme and configuration queries to a wrapped state. Each
 * newDrawable variant builds a fresh wj5 whose e field holds the VectorDrawable that the wrapped
 * state produces from the same arguments.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public VectorStateWrapper(Drawable.ConstantState constantState) {
        this.wrapped = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        nj5 drawable = new wj5();
        // The cast throws ClassCastException if the wrapped state produces anything other than a
        // VectorDrawable. Each call creates a separate wj5 and a separate inner drawable.
        drawable.e = (VectorDrawable) this.wrapped.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        nj5 drawable = new wj5();
        drawable.e = (VectorDrawable) this.wrapped.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        nj5 drawable = new wj5();
        drawable.e = (VectorDrawable) this.wrapped.newDrawable(resources, theme);
        return drawable;
    }
}
