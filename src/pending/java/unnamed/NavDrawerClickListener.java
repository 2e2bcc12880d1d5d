package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import player.phonograph.ui.modules.main.MainActivity;

/**
 * Click listener for the main activity; the action fixed at construction picks the branch in
 * onClick.
 */
public final class NavDrawerClickListener implements View.OnClickListener {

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
                // viewBinding is null until the activity has set it up, so a click before that
                // throws instead of touching the drawer.
                ContainerHolder containerHolder = mainActivity.viewBinding;
                if (containerHolder == null) {
                    ArrayUtils.throwUninitialized("viewBinding");
                    // Reached only if throwUninitialized returns.
                    throw null;
                }
                ((DrawerLayout) containerHolder.drawerLayout).d(false);
                // The task runs in a scope taken from the activity's lifecycle, not from this
                // listener.
                CoroutineLauncher.launch(
                        FocusUtils.getOrCreateScope(mainActivity.getLifecycle()),
                        null, new MainActivityTask(mainActivity, null, 3), 3
                );
                break;
            }
            default: {
                ContainerHolder containerHolder = mainActivity.viewBinding;
                if (containerHolder == null) {
                    ArrayUtils.throwUninitialized("viewBinding");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) containerHolder.drawerLayout;
                NavigationView it = (NavigationView) containerHolder.navigationView;
                // The binding is read again from the activity before each use, so every read gets
                // its own null check.
                if (DrawerLayout.j(it)) {
                    containerHolder = mainActivity.viewBinding;
                    if (containerHolder == null) {
                        ArrayUtils.throwUninitialized("viewBinding");
                        throw null;
                    }
                    ((DrawerLayout) containerHolder.drawerLayout).c((NavigationView) containerHolder.navigationView, true);
                } else {
                    containerHolder = mainActivity.viewBinding;
                    if (containerHolder == null) {
                        ArrayUtils.throwUninitialized("viewBinding");
                        throw null;
                    }
                    ((DrawerLayout) containerHolder.drawerLayout).l((NavigationView) containerHolder.navigationView);
                }
                break;
            }
        }
    }
}
