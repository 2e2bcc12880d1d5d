package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import player.phonograph.model.playlist.Playlist;
import player.phonograph.ui.modules.playlist.dialogs.RenamePlaylistDialogActivity;

/**
 * Click handler for one playlist's menu items. The action code, fixed at construction, picks the
 * operation; codes 0 to 7 have their own cases.
 */
public final class PlaylistMenuListener implements am1 {
    public final    int              action;
    public final    ActionResource   context;
    public final    Playlist         playlist;

    public PlaylistMenuListener(ActionResource actionResource, Playlist playlist, int i) {
        this.action = i;
        this.context = actionResource;
        this.playlist = playlist;
    }

    /**
     * Returns TRUE once the work is launched. The cases that need a FragmentActivity return FALSE
     * when the context is not one, and then nothing runs.
     */
    @Override
    public final Object h(Object obj) {
        Boolean valueOf;
        int i = this.action;
        boolean z = false;
        Playlist playlistInfo = this.playlist;
        ActionResource actionResource = this.context;
        MenuItem item = (MenuItem) obj;
        switch (i) {
            case 0:
                // Throws NullPointerException on a null menu item before any work starts.
                item.getClass();
                uj3.e0(Dispatchers2.lifecycleScope(actionResource), null, new PlaylistActionTask(playlistInfo, actionResource, null, 3), 3);
                return Boolean.TRUE;
            case 1:
                item.getClass();
                uj3.e0(Dispatchers2.lifecycleScope(actionResource), null, new PlaylistActionTask(playlistInfo, actionResource, null, 2), 3);
                return Boolean.TRUE;
            case 2:
                item.getClass();
                // The clear dialog needs a FragmentActivity to host it.
                if (actionResource instanceof androidx.fragment.app.FragmentActivity) {
                    QueueSongHelper.openClearPlaylistDialog(playlistInfo, (androidx.fragment.app.FragmentActivity) actionResource);
                    z = true;
                }
                valueOf = Boolean.valueOf(z);
                return valueOf;
            case 3:
                item.getClass();
                LifecycleJob scope = Dispatchers2.lifecycleScope(actionResource);
                yr0 dispatcher = WidgetDefaults.coverPolicy;
                // Unlike the other task cases, this one passes DefaultScope.dispatcher instead of
                // null, and 2 instead of 3 as the last argument.
                uj3.e0(scope, DefaultScope.dispatcher, new PlaylistActionTask(playlistInfo, actionResource, null, 4), 2);
                return Boolean.TRUE;
            case 4:

                item.getClass();
                uj3.e0(Dispatchers2.lifecycleScope(actionResource), null, new PlaylistActionTask(playlistInfo, actionResource, null, 1), 3);
                return Boolean.TRUE;
            case 5:
                item.getClass();
                if (actionResource instanceof androidx.fragment.app.FragmentActivity) {
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) actionResource;
                    // The scope comes from the activity's own lifecycle, so the load is bound to
                    // that lifecycle.
                    LifecycleJob lifecycleJobOrCreateScope = FocusUtils.getOrCreateScope(actionResource.getLifecycle());
                    uj3.e0(lifecycleJobOrCreateScope, null, new PlaylistSongsLoader(playlistInfo, activity, null, 3), 3);
                    z = true;
                }
                valueOf = Boolean.valueOf(z);
                return valueOf;
            case 6:
                item.getClass();
                if (actionResource instanceof androidx.fragment.app.FragmentActivity) {
                    Context context = (androidx.fragment.app.FragmentActivity) actionResource;
                    // A null playlist fails here, before the activity is started. It travels under
                    // the extra key "playlist".
                    playlistInfo.getClass();
                    Intent intent = new Intent(context, RenamePlaylistDialogActivity.class);
                    intent.putExtra("playlist", playlistInfo);
                    context.startActivity(intent);

                    z = true;
                }
                valueOf = Boolean.valueOf(z);
                return valueOf;
            case 7:
                item.getClass();
                uj3.e0(Dispatchers2.lifecycleScope(actionResource), null, new PlaylistActionTask(playlistInfo, actionResource, null, 0), 3);
                return Boolean.TRUE;
            // Every action code outside 0 to 7 runs this branch.
            default:
                item.getClass();
                if (actionResource instanceof androidx.fragment.app.FragmentActivity) {
                    MiniPlayerHolder miniPlayerHolder = (androidx.fragment.app.FragmentActivity) actionResource;
                    LifecycleJob lifecycleJobOrCreateScope2 = FocusUtils.getOrCreateScope(miniPlayerHolder.getLifecycle());
                    uj3.e0(lifecycleJobOrCreateScope2, null, new SuspendLambdaTask(playlistInfo, miniPlayerHolder, null, 17), 3);
                    z = true;
                }
                valueOf = Boolean.valueOf(z);
                return valueOf;
        }
    }
}
