/*
 * Launches one of two screens when run: action id 0 starts the about screen, and any other id
 * starts the settings screen. The launcher activity calls startActivity, while the second activity
 * only supplies the intent's context.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import player.phonograph.ui.modules.auxiliary.AboutActivity;
import player.phonograph.ui.modules.setting.SettingsActivity;

public final class StartActivityRunnable implements Runnable {
    public final int actionId;
    public final FragmentActivity context;
    public final FragmentActivity activity;

    public StartActivityRunnable(FragmentActivity launcher, FragmentActivity activity, int i) {
        this.actionId = i;
        this.context = launcher;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                context.startActivity(new Intent(activity, AboutActivity.class));
                return;
            default:
                context.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }
}
