/*
 * Reads the current window bounds from WindowManager, alone for an activity or together with the
 * display density for a context. DEFAULT and LEGACY are two instances of the same class and so
 * behave the same.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowMetricsProvider implements WindowRectProvider, WindowMetricsSource {
    public static final WindowMetricsProvider DEFAULT = new WindowMetricsProvider();
    public static final WindowMetricsProvider LEGACY = new WindowMetricsProvider();

    @Override
    public Rect getWindowRect(Activity activity) {
        return activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
    }

    @Override
    public WindowBounds getWindowMetrics(Context context, DimensionProvider dimensionProvider) {
        dimensionProvider.getClass();
        // A null provider fails at getClass; the bounds come from getCurrentWindowMetrics and the
        // density from the context's display metrics.
        return new WindowBounds(context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds(), context.getResources().getDisplayMetrics().density);
    }
}
