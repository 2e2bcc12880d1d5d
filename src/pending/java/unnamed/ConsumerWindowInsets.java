/*
 * Insets implementation over the platform WindowInsets held in platformInsets, caching the stable
 * insets as InsetValues. The cache is built lazily from the four platform stable-inset getters,
 * can be replaced by setStableInsets, and is shared by the copy constructor. Consuming returns a
 * new wrapped CompatInsets instead of changing this one.
 */
package unnamed;

import android.view.WindowInsets;

public class ConsumerWindowInsets extends BaseInsetsImpl {

    public InsetValues stableInsets;

    public ConsumerWindowInsets(CompatInsets compatInsets, ConsumerWindowInsets other) {
        super(compatInsets, other);
        this.stableInsets = null;
        this.stableInsets = other.stableInsets;
    }

    public ConsumerWindowInsets(CompatInsets compatInsets, WindowInsets windowInsets) {
        super(compatInsets, windowInsets);
        this.stableInsets = null;
    }

    @Override
    public CompatInsets consumeStable() {
        // consumeStableInsets yields a new platform WindowInsets with stable insets zeroed, which
        // is wrapped with a null second argument.
        return CompatInsets.wrap(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public CompatInsets consumeSystemWindow() {
        return CompatInsets.wrap(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetValues getStableInsets() {
        // Read once and cached; setting null forces a fresh read from the platform on the next
        // call.
        if (this.stableInsets == null) {
            int stableInsetLeft = this.platformInsets.getStableInsetLeft();
            int stableInsetTop = this.platformInsets.getStableInsetTop();
            int stableInsetRight = this.platformInsets.getStableInsetRight();
            int stableInsetBottom = this.platformInsets.getStableInsetBottom();
            this.stableInsets = InsetValues.of(stableInsetLeft, stableInsetTop, stableInsetRight, stableInsetBottom);
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetValues insetValues) {
        this.stableInsets = insetValues;
    }
}
