/*
 * Handles clicks for the main activity, and the behaviour depends on the action code fixed at
 * construction. Code 0 closes every drawer and emits a refresh event through the activity's event
 * hub. Any other code opens the navigation drawer when it is closed and closes it when it is open.
 * Every branch reads the activity's view binding and throws if it is not yet set, so clicks must
 * only arrive after the activity has assigned it.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import kotlin.jvm.internal.Intrinsics;

import player.phonograph.ui.modules.main.MainActivity;

public final class NavDrawerClickListener implements View.OnClickListener {

    /**
     * Only 0 is special. Every other value, including negatives, takes the toggle path.
     */
    public final int action;
    public final MainActivity activity;

    public NavDrawerClickListener(MainActivity activity, int whichAction) {
        this.action = whichAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        // Action 0 closes the drawer and starts a task; any other action toggles the navigation view
        switch (this.action) {
            case 0: {
                MainActivityBinding containerHolder = mainActivity.viewBinding;
                if (containerHolder == null) {
                    // The helper always throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                containerHolder.drawerLayout.closeDrawers();
                // MainActivityTask variant 3 (src/pending), launched in the activity's lifecycle
                // scope, emits the refresh event.
                mainActivity.eventHub().getEvents().tryEmit(ActivityEvent.Refresh);
                break;
            }
            default: {
                MainActivityBinding containerHolder = mainActivity.viewBinding;
                if (containerHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                DrawerLayout drawerLayout = containerHolder.drawerLayout;
                NavigationView it = containerHolder.navigationView;
                // The open state is checked against the navigation view itself, not against any
                // drawer.
                if (drawerLayout.isDrawerOpen(it)) {
                    // The binding is read again before each drawer call, so each use repeats the
                    // same null check.
                    containerHolder = mainActivity.viewBinding;
                    if (containerHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Closing passes animate true explicitly, while opening uses the
                    // single-argument overload, which also animates.
                    containerHolder.drawerLayout.closeDrawer(containerHolder.navigationView, true);
                } else {
                    containerHolder = mainActivity.viewBinding;
                    if (containerHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    containerHolder.drawerLayout.openDrawer(containerHolder.navigationView);
                }
                break;
            }
        }
    }
}
