/*
 * Runs one of three actions, chosen by actionId, when the clear-playlist dialog invokes it. Id 0
 * closes the dialog and opens the system screen for granting all-files access to this app. Id 1
 * launches ClearPlaylistJob, and any other id launches ClearPlaylistAlternateJob. Both jobs run in
 * the activity's lifecycle coroutine scope, so they are cancelled if the activity is destroyed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistAlternateJob;
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity;
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistJob;

public final class ClearPlaylistAction implements Function0 {
    public final int actionId;
    public final ClearPlaylistDialogActivity activity;
    public final Context context;

    public ClearPlaylistAction(ClearPlaylistDialogActivity clearPlaylistDialogActivity, Context context, int i) {
        this.activity = clearPlaylistDialogActivity;
        this.context = context;
        this.actionId = i;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        ClearPlaylistDialogActivity clearPlaylistDialogActivity = this.activity;
        switch (i) {
            case 0:
                clearPlaylistDialogActivity.closeDialog();
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                // The data URI is "package:" followed by this app's package name, so the settings
                // screen opens on this app's own entry.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // A new task is needed when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return unit;
            case 1:
                // Both jobs receive the activity and the context; CoroutineStart.DEFAULT schedules
                // them at once on the scope's dispatcher.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(clearPlaylistDialogActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearPlaylistJob(clearPlaylistDialogActivity, context, null));
                return unit;
            default:
                BuildersKt.launch(LifecycleKt.getCoroutineScope(clearPlaylistDialogActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearPlaylistAlternateJob(clearPlaylistDialogActivity, context, null));
                return unit;
        }
    }
}
