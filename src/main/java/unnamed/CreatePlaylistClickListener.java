/*
 * Handles a click on a CreatePlaylistDialogActivity in one of three ways, picked by the mode given
 * at construction. It closes the activity, or starts a ReferenceAdapter block on the IO dispatcher
 * and closes, or starts a CreatePlaylistDialogJob block in the activity's lifecycle scope and
 * leaves the activity open.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity;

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
            // Mode 0 only closes the activity and starts no work.
            case 0: {
                int clinit = CreatePlaylistDialogActivity.$r8$clinit;
                this.target.finish();
                break;
            }

            case 1: {
                int clinit = CreatePlaylistDialogActivity.$r8$clinit;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The scope here is a new standalone scope, not tied to the activity's lifecycle,
                // so the finish() that follows does not cancel the launched block.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new player.phonograph.ui.modules.playlist.dialogs.ReferenceAdapter(
                        this.target, null));
                this.target.finish();
                break;
            }

            // Any mode other than 0 or 1 lands here.
            default: {
                int clinit = CreatePlaylistDialogActivity.$r8$clinit;
                CreatePlaylistDialogActivity activity = this.target;
                // Unlike mode 1, this block runs in the lifecycle scope and the activity is not
                // finished. The block is therefore cancelled if the activity is destroyed before
                // it completes.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogJob(
                        activity, null));
            }
        }
    }
}
