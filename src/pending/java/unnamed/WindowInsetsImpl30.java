/*
 * Answers inset queries by passing them to the wrapped platform WindowInsets. Compat type masks
 * are converted with WindowInsetsHelper.toPlatformType, and the results are turned back into
 * compat Insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsImpl30 extends WindowInsetsCompatBase {
    /**
     * A shared compat wrapper around the platform's consumed insets, with no view attached.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);

    public WindowInsetsImpl30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public Insets getInsets(int i) {
        // Insets for the given types, counting only visible bars. getInsetsIgnoringVisibility
        // below counts them even when hidden.
        return Insets.toCompatInsets(this.platformInsets.getInsets(WindowInsetsHelper.toPlatformType(i)));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int i) {
        return Insets.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(WindowInsetsHelper.toPlatformType(i)));
    }

    /**
     * Needs nothing from the root view, so it does nothing.
     */
    @Override
    public void onRootViewAttached(View view) {
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(WindowInsetsHelper.toPlatformType(i));
    }

    /**
     * Builds a new wrapper for the given compat object from another instance of this class,
     * through the base class.
     */
    public WindowInsetsImpl30(WindowInsetsCompat windowInsetsCompat, WindowInsetsImpl30 other) {
        super(windowInsetsCompat, other);
    }
}
