package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.playlist.Playlist
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity

/**
 * The work of a playlist's menu entry ([PlaylistMenuListener]) on [playlist]'s songs, read first:
 * [kind] 0 to 4 as [playSongs].
 */
class PlaylistActionTask(
    private val playlist: Playlist,
    private val activity: ComponentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val songs = withContext(Dispatchers.IO) { FocusUtils.getSongsForItem(playlist, activity.applicationContext) }
        withContext(Dispatchers.Main) { playSongs(activity, songs, kind) }
    }
}

/** A playlist menu's "add to playlist" ([PlaylistMenuListener]): reads [playlist]'s songs, then offers them to a playlist. */
class PlaylistSongsLoader(
    private val playlist: Playlist,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val songs = withContext(Dispatchers.IO) { FocusUtils.getSongsForItem(playlist, activity.applicationContext) }
        addToPlaylist(activity, songs)
    }
}

/** A playlist menu's "save playlist" ([PlaylistMenuListener]; the pending SuspendLambdaTask's case 17): saves [playlist] as an M3U file. */
class PlaylistSaveTask(
    private val playlist: Playlist,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.startActivity(
            Intent(activity, CreatePlaylistDialogActivity::class.java)
                .putExtra("user_action", CreatePlaylistDialogActivity.ACTION_SAVE_PLAYLISTS)
                .putExtra("playlist", ArrayList(listOf(playlist)))
        )
    }
}
