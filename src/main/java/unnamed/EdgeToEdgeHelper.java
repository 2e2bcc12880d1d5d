/*
 * Applies edge-to-edge system bar styling to an activity by handing its window, decor view, a
 * per-activity DecorViewState, the two bar colours and the dark-mode flag to a system bars
 * controller. The controller is picked once per process from the SDK level and a stored
 * preference, then cached in a static field. The first resolve also registers an activity
 * lifecycle tracker with the application. setTaskColor separately builds a task description from
 * the activity title and a fully opaque colour.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

public final class EdgeToEdgeHelper {

    public static final EdgeToEdgeHelper INSTANCE = new EdgeToEdgeHelper();
    /**
     * Keyed weakly by activity, so an entry can go once its activity is no longer strongly
     * referenced; every access here synchronizes on the map itself.
     */
    public static final WeakHashMap<Activity, DecorViewState> decorViewStates = new WeakHashMap<>();
    public static final ActivityTracker lifecycleCallbacks = new ActivityTracker();
    /**
     * Set on the first resolveImpl call so later calls skip registering lifecycleCallbacks again.
     */
    public static boolean edgeToEdgeEnabled;
    /**
     * Cached controller; null until resolveImpl first creates one, then returned unchanged by
     * every later call.
     */
    public static SystemBarsImpl systemBarsImpl;

    public static void applyEdgeToEdge(Activity activity, int statusBarBgColor, int navBarBgColor) {
        EdgeToEdgeHelper helper = INSTANCE;
        ThemeUtil settings = ThemeUtil.INSTANCE;
        Configuration configuration = activity.getResources().getConfiguration();
        // Derived from the current configuration on each call, so a theme change is picked up the
        // next time this runs.
        boolean darkMode = ThemeUtil.isDarkMode(configuration);
        activity.getClass();
        SystemBarsController controller = helper.resolveImpl(activity);
        Window window = activity.getWindow();
        View decorView = activity.getWindow().getDecorView();
        WeakHashMap<Activity, DecorViewState> states = decorViewStates;
        DecorViewState state;
        // Get-or-create under the map's lock so repeated calls for the same activity reuse one
        // DecorViewState.
        synchronized (states) {
            DecorViewState existing = states.get(activity);
            if (existing == null) {
                existing = new DecorViewState();
                states.put(activity, existing);
            }
            state = existing;
        }

        controller.applyWindowContent(window, decorView, state, statusBarBgColor, navBarBgColor, darkMode);
    }

    public static void setTaskColor(LocalizedActivity activity, int color) {
        // Forces the alpha byte to 0xff, e.g. 0x00336699 becomes 0xff336699, so the task colour is
        // always opaque.
        int opaqueColor = color | 0xff000000;
        CharSequence title = activity.getTitle();
        String label = title.toString();
        label.getClass();
        ActivityManager.TaskDescription description;
        // API 33 and later use the Builder; older levels use the constructor with a null icon.
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityManager.TaskDescription.Builder descBuilder = new ActivityManager.TaskDescription.Builder();
            descBuilder.setLabel(label);
            descBuilder.setBackgroundColor(opaqueColor);
            description = descBuilder.build();
            description.getClass();
        }
        else {
            description = new ActivityManager.TaskDescription(label, null, opaqueColor);
        }
        activity.setTaskDescription(description);
    }

    /**
     * Returns the cached controller or creates it by SDK level: 35 and above get Api35SystemBars;
     * 30 to 34 get Api35SystemBars only when force_enable_edge_to_edge is true, else
     * Api30SystemBars; 29 and 28 get their own variants; anything older gets the base
     * SystemBarsImpl.
     */
    public final SystemBarsController resolveImpl(Activity activity) {
        if (!edgeToEdgeEnabled) {
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            edgeToEdgeEnabled = true;
        }

        SystemBarsImpl current = systemBarsImpl;
        if (current == null) {
            SystemBarsImpl created;
            synchronized (this) {
                // The preference is read only while creating the controller, so changing it later
                // does not alter the cached choice in this process.
                boolean forceEdgeToEdge = (Boolean) new PreferenceStore(activity)
                        .get(new ResultPair2(new PreferenceKey2("force_enable_edge_to_edge"), new BooleanDefault(4)))
                        .getData();
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 35) {
                    created = new Api35SystemBars();
                } else if (sdk >= 30) {
                    if (forceEdgeToEdge) {
                        created = new Api35SystemBars();
                    } else {
                        created = new Api30SystemBars();
                    }
                } else if (sdk >= 29) {
                    created = new Api29SystemBars();
                } else if (sdk >= 28) {
                    created = new Api28SystemBars();
                } else {
                    created = new SystemBarsImpl();
                }
                systemBarsImpl = created;
            }
            return created;
        }

        return current;
    }

}
