package unnamed;

import android.view.View;

import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity;

/**
 * mode 0 only finishes the activity. Mode 1 launches a ReferenceAdapter job and then finishes. Any
 * other value launches CreatePlaylistDialogJob in the activity's lifecycle scope.
 */
public final class CreatePlaylistClickListener implements View.OnClickListener {
    public final int mode;
    public final CreatePlaylistDialogActivity target;

    public CreatePlaylistClickListener(CreatePlaylistDialogActivity target, int selector) {
        this.mode = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int clinit = CreatePlaylistDialogActivity.$r8$clinit;
                this.target.finish();
                break;
            }

            case 1: {
                int clinit = CreatePlaylistDialogActivity.$r8$clinit;
                yr0 dispatcher = ww0.a;
                // Launched in the scope built from DefaultScope.g, not the lifecycle scope.
                // finish() runs at once without waiting for the job.
                uj3.e0(ArrayUtils.e(DefaultScope.g), null, new player.phonograph.ui.modules.playlist.dialogs.ReferenceAdapter(
                        this.target, null), 3);
                this.target.finish();
                break;
            }

            default: {
                int clinit = CreatePlaylistDialogActivity.$r8$clinit;
                CreatePlaylistDialogActivity activity = this.target;
                // The activity is not finished here and stays open while the job runs.
                uj3.e0(FocusUtils.getOrCreateScope(activity.getLifecycle()), null, new player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogJob(
                        activity, null), 3);
            }
        }
    }
}
