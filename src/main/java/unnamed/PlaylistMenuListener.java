/*
 * Handles a click on a playlist menu item, with the action number fixed at construction picking
 * one of nine behaviours for the stored playlist and activity. Most cases start a coroutine in the
 * activity's lifecycle scope, running a PlaylistActionTask, PlaylistSongsLoader or
 * PlaylistSaveTask with a small kind number. Other cases open a clear-playlist dialog or start the
 * rename activity. The returned Boolean is always true for cases that launch directly. Cases that
 * need a FragmentActivity return false when the activity is not one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import player.phonograph.model.playlist.Playlist;
import player.phonograph.ui.modules.playlist.dialogs.RenamePlaylistDialogActivity;

/**
 * Used as a Function1 that takes the clicked MenuItem; because action is final, an instance always
 * performs the same branch.
 */
public final class PlaylistMenuListener implements Function1 {
    /**
     * Values 0 to 7 each have their own case in invoke; any other value falls to default.
     */
    public final    int              action;
    public final    ComponentActivity   context;
    public final    Playlist         playlist;

    public PlaylistMenuListener(ComponentActivity actionResource, Playlist playlist, int i) {
        this.action = i;
        this.context = actionResource;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean valueOf;
        int i = this.action;
        boolean z = false;
        Playlist playlistInfo = this.playlist;
        ComponentActivity actionResource = this.context;
        // A non-MenuItem argument fails this cast, and item.getClass() in each case throws on a
        // null item before any work starts.
        MenuItem item = (MenuItem) obj;
        switch (i) {
            case 0:
                item.getClass();
                // No extra context is given, so the task runs on the lifecycle scope's main
                // dispatcher and is cancelled when the activity's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actionResource), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistActionTask(playlistInfo, actionResource, null, 3));
                return Boolean.TRUE;
            case 1:
                item.getClass();
                // Same launch as case 0 but with task kind 2; the kinds for cases 0, 1, 3, 4 and 7
                // are 3, 2, 4, 1 and 0.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actionResource), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistActionTask(playlistInfo, actionResource, null, 2));
                return Boolean.TRUE;
            case 2:
                item.getClass();
                // The dialog needs a FragmentActivity; if the activity is not one, nothing is
                // shown and false reports the click as unhandled.
                if (actionResource instanceof androidx.fragment.app.FragmentActivity) {
                    QueueSongHelper.openClearPlaylistDialog(playlistInfo, (androidx.fragment.app.FragmentActivity) actionResource);
                    z = true;
                }
                valueOf = Boolean.valueOf(z);
                return valueOf;
            case 3:
                item.getClass();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(actionResource);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Unlike the other launches, this one passes Dispatchers.getDefault(), so task
                // kind 4 runs on the shared background pool and not on the main thread.
                BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new PlaylistActionTask(playlistInfo, actionResource, null, 4));
                return Boolean.TRUE;
            case 4:

                item.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actionResource), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistActionTask(playlistInfo, actionResource, null, 1));
                return Boolean.TRUE;
            case 5:
                item.getClass();
                if (actionResource instanceof androidx.fragment.app.FragmentActivity) {
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) actionResource;
                    // The scope comes from the activity's Lifecycle, which gives the same
                    // lifecycle-bound scope that LifecycleOwnerKt returns in the other cases.
                    LifecycleCoroutineScope lifecycleJobOrCreateScope = LifecycleKt.getCoroutineScope(actionResource.getLifecycle());
                    BuildersKt.launch(lifecycleJobOrCreateScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistSongsLoader(playlistInfo, activity, null, 3));
                    z = true;
                }
                valueOf = Boolean.valueOf(z);
                return valueOf;
            case 6:
                item.getClass();
                if (actionResource instanceof androidx.fragment.app.FragmentActivity) {
                    Context context = (androidx.fragment.app.FragmentActivity) actionResource;
                    // Throws on a null playlist before the intent is built.
                    playlistInfo.getClass();
                    Intent intent = new Intent(context, RenamePlaylistDialogActivity.class);
                    // The rename activity receives the Playlist under the key "playlist".
                    intent.putExtra("playlist", playlistInfo);
                    context.startActivity(intent);

                    z = true;
                }
                valueOf = Boolean.valueOf(z);
                return valueOf;
            case 7:
                item.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actionResource), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistActionTask(playlistInfo, actionResource, null, 0));
                return Boolean.TRUE;
            default:
                item.getClass();
                if (actionResource instanceof androidx.fragment.app.FragmentActivity) {
                    androidx.fragment.app.FragmentActivity miniPlayerHolder = (androidx.fragment.app.FragmentActivity) actionResource;
                    LifecycleCoroutineScope lifecycleJobOrCreateScope2 = LifecycleKt.getCoroutineScope(miniPlayerHolder.getLifecycle());
                    // Any action outside 0 to 7 ends up here and launches PlaylistSaveTask with
                    // kind 17.
                    BuildersKt.launch(lifecycleJobOrCreateScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistSaveTask(playlistInfo, miniPlayerHolder, null, 17));
                    z = true;
                }
                valueOf = Boolean.valueOf(z);
                return valueOf;
        }
    }
}
