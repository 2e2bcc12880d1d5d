/*
 * Lifecycle callbacks that check their arguments for null and, when an activity is destroyed, drop
 * that activity's entry from the decorViewStates map kept by EdgeToEdgeHelper; every other
 * callback does nothing beyond the null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.WeakHashMap;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Objects.requireNonNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        Objects.requireNonNull(activity, "activity");
        WeakHashMap<Activity, DecorViewState> weakHashMap = EdgeToEdgeHelper.decorViewStates;
        // A WeakHashMap does no locking of its own, so the removal holds the map's monitor; other
        // code that touches the map has to lock the same object for this to keep them apart.
        synchronized (weakHashMap) {
            weakHashMap.remove(activity);
        }
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        Objects.requireNonNull(activity, "activity");
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        Objects.requireNonNull(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Objects.requireNonNull(activity, "activity");
        Objects.requireNonNull(outState, "outState");
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        Objects.requireNonNull(activity, "activity");
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        Objects.requireNonNull(activity, "activity");
    }
}
