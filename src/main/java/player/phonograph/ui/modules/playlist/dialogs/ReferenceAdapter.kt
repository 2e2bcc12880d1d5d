package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.estimatePlaylistReader
import unnamed.writeSongs

/**
 * Save in [CreatePlaylistDialogActivity] for a list of playlists: writes each one's songs as an M3U
 * file named after it (see [CreatePlaylistDialogJob.playlistFile]). It runs on after the dialog has
 * closed.
 */
class ReferenceAdapter(
    activity: CreatePlaylistDialogActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    private val context: Context = activity.applicationContext
    private val playlists = activity.playlists

    override suspend fun invoke(scope: CoroutineScope) {
        for (playlist in playlists) {
            val songs = estimatePlaylistReader(playlist, true).allSongs(context)
            val file = CreatePlaylistDialogJob.playlistFile(playlist.name)
            if (!writeSongs(context, Uri.fromFile(file), songs)) Log.w("SavePlaylists", "Failed to save ${playlist.name}")
        }
    }
}
