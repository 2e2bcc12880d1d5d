package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistWriter
import player.phonograph.plus.R
import unnamed.estimatePlaylistReader
import unnamed.sendPlaylistsChanged

/**
 * Appends the dialog's songs to [playlist] (leaving out those it holds already when [skipExisting]
 * is set), reports how many were added and closes the dialog. Smart playlists can't be edited:
 * nothing is added to them.
 */
class AddToPlaylistTask(
    private val playlist: Playlist,
    private val skipExisting: Boolean,
    private val context: Context,
    private val activity: AddToPlaylistDialogActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reader = estimatePlaylistReader(playlist, false)
        val writer = reader as? PlaylistWriter
        var songs = activity.songs
        if (writer != null) {
            if (skipExisting) {
                val existing = reader.allSongs(context).map { it.id }.toSet()
                songs = songs.filter { it.id !in existing }
            }
            writer.appendSongs(context, songs)
            sendPlaylistsChanged(context)
        } else {
            songs = emptyList()
        }
        Toast.makeText(context, context.getString(R.string.add_to_playlist_added, songs.size, playlist.name), Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
