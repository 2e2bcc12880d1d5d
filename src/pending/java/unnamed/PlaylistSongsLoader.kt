/*
 * Wraps playlist work as coroutine blocks that take the activity as context: handling a playlist,
 * resolving it to a result, and loading its songs. The loading block reads the songs in the
 * caller's coroutine context, and only the hand-off to PlaylistSongsTask runs on the main
 * dispatcher.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.playlist.Playlist

internal fun FragmentActivity.playlistTask(
    playlist: Playlist,
): suspend CoroutineScope.() -> Unit = {
    handlePlaylist(playlist, this@playlistTask)
}

internal fun FragmentActivity.resolvePlaylistTask(
    playlist: Playlist,
): suspend CoroutineScope.() -> Any? = {
    resolvePlaylist(this@resolvePlaylistTask, playlist)
}

// Reads all songs of the playlist, then hands them on in the main thread
internal fun FragmentActivity.loadPlaylistSongsTask(
    playlist: Playlist,
): suspend CoroutineScope.() -> Unit = {
    val songs = createDefaultPlaylistReader(playlist)
        .allSongs(this@loadPlaylistSongsTask)
    withContext(Dispatchers.Main, PlaylistSongsTask(this@loadPlaylistSongsTask, songs, playlist, null, 5))
}
