/*
 * Dialog click listener with two behaviors chosen by mode: 0 closes the dialog and starts a
 * background SettingsTask, any other mode opens the system screen for managing this app's
 * write-settings permission.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import player.phonograph.ui.modules.setting.SettingsActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int mode;

    public SettingsDialogClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                int it = SettingsActivity.stableFlags;
                // The dialog is dismissed before the task starts, so it does not stay open while
                // the task runs.
                dialog.dismiss();
                BuildersKt.launchGlobal(
                    new SettingsTask(this.context, null, 29)
                );
                break;
            default:
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The package: URI points the system screen at this app.
                intent.setData(Uri.parse("package:" + this.context.getPackageName()));
                this.context.startActivity(intent);
                break;
        }
    }
}
