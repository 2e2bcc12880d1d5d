/*
 * Static helpers that connect an activity to lifecycle reporting. One forwards an event to the
 * activity's LifecycleRecorder; the other installs a LifecycleReportingFragment once per activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleUtils {
    public static void removeLifecycleObserver(Activity activity, LifecycleStep event) {
        event.getClass();
        // Does nothing unless the activity is a MiniPlayerHolder whose lifecycle is a
        // LifecycleRecorder.
        if (activity instanceof MiniPlayerHolder) {
            LifecycleHandle lifecycle = ((MiniPlayerHolder) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRecorder) {
                ((LifecycleRecorder) lifecycle).handleEvent(event);
            }
        }
    }

    public static void injectLifecycleFragment(Activity activity) {
        // On API 29 and above, activity callbacks are registered as well; the fragment below is
        // added at every API level.
        if (Build.VERSION.SDK_INT >= 29 ) {
            LifecycleReportingFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleReportingFragment.LifecycleCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportingFragment(), REPORT_FRAGMENT_TAG).commit();
            // Runs the commit now, so a later call's tag lookup finds the fragment and does not
            // add a second one.
            fragmentManager.executePendingTransactions();
        }
    }
    private static final String REPORT_FRAGMENT_TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";
}
