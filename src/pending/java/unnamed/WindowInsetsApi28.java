/*
 * Window insets wrapper for API 28 that adds display-cutout support on top of
 * ConsumerWindowInsets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsApi28 extends ConsumerWindowInsets {
    public WindowInsetsApi28(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }


    public WindowInsetsApi28(WindowInsetsCompat windowInsetsCompat, WindowInsetsApi28 windowInsetsApi28) {
        super(windowInsetsCompat, windowInsetsApi28);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // The platform returns new insets with the cutout consumed; they are wrapped with no
        // owning WindowInsetsCompat.
        return wrap(this.windowInsets.consumeDisplayCutout(), (WindowInsetsCompat) null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsApi28)) {
            return false;
        }
        WindowInsetsApi28 windowInsetsApi28 = (WindowInsetsApi28) obj;
        // Equality requires the same platform insets, the same stable insets, and consumed insets
        // that WindowInsetsHelper.equalsConsumed accepts.
        if (Objects.equals(this.windowInsets, windowInsetsApi28.windowInsets) && Objects.equals(this.stableInsets, windowInsetsApi28.stableInsets) && WindowInsetsHelper.equalsConsumed(this.consumedInsets, windowInsetsApi28.consumedInsets)) {
            return true;
        }
        return false;
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        // A null platform cutout yields null instead of an empty wrapper.
        DisplayCutout displayCutout = this.windowInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        // The hash depends on windowInsets alone. Equal objects share windowInsets, so this agrees
        // with equals.
        return this.windowInsets.hashCode();
    }
}
