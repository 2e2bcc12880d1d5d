package player.phonograph.ui.modules.playlist

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import player.phonograph.model.Song
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistReader
import player.phonograph.model.playlist.PlaylistWriter
import unnamed.estimatePlaylistReader

/**
 * The songs of [playlist] for [PlaylistDetailActivity], and its edits: each move or removal is
 * written through the playlist's writer (database and file playlists), then the songs are read again.
 */
class PlaylistDetailModel(val playlist: Playlist) : ViewModel() {

    private val reader: PlaylistReader? = estimatePlaylistReader(playlist, false)
    private val writer: PlaylistWriter? = reader as? PlaylistWriter

    val songs = MutableStateFlow<List<Song>>(emptyList())
    val editMode = MutableStateFlow(false)

    fun load(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) { songs.value = reader?.allSongs(appContext) ?: emptyList() }
    }

    fun moveItem(context: Context, from: Int, to: Int) = edit(context) { writer, c -> writer.moveSong(c, from, to) }

    fun deleteItem(context: Context, song: Song, index: Int) = edit(context) { writer, c -> writer.removeSong(c, song, index.toLong()) }

    private fun edit(context: Context, change: suspend (PlaylistWriter, Context) -> Boolean) {
        val writer = writer ?: return
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            change(writer, appContext)
            songs.value = reader?.allSongs(appContext) ?: emptyList()
        }
    }
}
