/*
 * A process-wide singleton that passes drawable lookups to a TintManager and applies tint color
 * filters to drawables. getInstance creates the instance lazily under the class lock, and
 * createInstance also installs a SpannedBase as the TintManager's hooks while holding that
 * manager's lock. tintDrawable is static and works on the drawable it is given without going
 * through the instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

public final class ResourceManager {
    public static ResourceManager instance;
    public static final PorterDuff.Mode DEFAULT_MODE;
    public TintManager delegate;

    /**
     * Synchronized on this instance, so concurrent lookups go through the delegate one at a time.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        return this.delegate.getDrawable(context, resId);
    }

    /**
     * Static synchronized, so it shares the class lock with getInstance and createInstance.
     */
    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return TintManager.createFilter(color, mode);
    }

    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] stateSet) {
        PorterDuff.Mode defaultMode = TintManager.DEFAULT_TINT_MODE;
        int[] state = drawable.getState();
        // Tinting proceeds only when mutate returns the same object; otherwise the drawable is
        // left untouched and a debug message is logged.
        if (drawable.mutate() == drawable) {
            if (drawable instanceof LayerDrawable && drawable.isStateful()) {
                // Reset the state so the layers pick up the current one again.
                drawable.setState(new int[0]);
                drawable.setState(state);
            }
            boolean hasTintList = tint.hasTintList;
            // With neither a tint list nor a tint mode set, any existing color filter is cleared.
            if (!hasTintList && !tint.hasTintMode) {
                drawable.clearColorFilter();
                return;
            }
            PorterDuffColorFilter filter = null;
            ColorStateList tintList;
            if (hasTintList) {
                tintList = (ColorStateList) tint.tintList;
            } else {
                tintList = null;
            }
            PorterDuff.Mode tintMode;
            if (tint.hasTintMode) {
                tintMode = (PorterDuff.Mode) tint.tintMode;
            } else {
                // Without its own mode the tint uses the manager's default mode.
                tintMode = TintManager.DEFAULT_TINT_MODE;
            }
            // A filter needs both a tint list and a mode; if either is missing, null is set, which
            // removes any existing filter. The color is the list's color for stateSet, or 0 when
            // no state matches.
            drawable.setColorFilter(tintList != null && tintMode != null
                    ? TintManager.createFilter(tintList.getColorForState(stateSet, 0), tintMode)
                    : filter);
            return;
        }
        Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
    }

    static {
        DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    }

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    /**
     * The null check is repeated here because createInstance can also be called directly, and it
     * keeps a second call from replacing the instance.
     */
    public static synchronized void createInstance() {
        if (ResourceManager.instance == null) {
            ResourceManager.instance = new ResourceManager();
            ResourceManager.instance.delegate = TintManager.getInstance();
            TintManager tintManager = ResourceManager.instance.delegate;
            SpannedBase hooks = new SpannedBase();
            synchronized (tintManager) {
                tintManager.hooks = hooks;
            }
        }
    }

}
