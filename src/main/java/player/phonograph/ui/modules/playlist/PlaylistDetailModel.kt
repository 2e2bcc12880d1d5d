package player.phonograph.ui.modules.playlist

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import player.phonograph.model.Song
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistReader
import player.phonograph.model.playlist.PlaylistWriter
import unnamed.LibraryPageModel
import unnamed.estimatePlaylistReader

/**
 * The songs of [playlist] for [PlaylistDetailActivity], and its edits: each move or removal is
 * written through the playlist's writer (database and file playlists), then the songs are read again.
 * [query] is the search mode's text (null out of it): [shownSongs] are then the songs whose title
 * holds it.
 */
class PlaylistDetailModel(playlist: Playlist) : ViewModel() {

    /** The playlist shown; [refresh] reads it again (a rename gives it its new name). */
    var playlist: Playlist = playlist
        private set

    private val reader: PlaylistReader? = estimatePlaylistReader(playlist, false)
    private val writer: PlaylistWriter? = reader as? PlaylistWriter
    private val editLock = Mutex()

    val songs = MutableStateFlow<List<Song>>(emptyList())
    val editMode = MutableStateFlow(false)
    val query = MutableStateFlow<String?>(null)

    val shownSongs = combine(songs, query) { songs, query ->
        if (query == null) songs else songs.filter { it.title.contains(query, ignoreCase = true) }
    }

    /**
     * Finds the playlist again among the library's playlists, by its key; false when it is gone (a
     * deleted database playlist, a playlist file no longer found under its path).
     */
    suspend fun refresh(context: Context): Boolean {
        val found = LibraryPageModel.allPlaylists(context.applicationContext).firstOrNull { it.key == playlist.key }
        val location = playlist.location
        if (if (location is FilePlaylistLocation) !File(location.path).exists() else found == null) return false
        if (found != null) playlist = found
        return true
    }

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
            editLock.withLock {
                change(writer, appContext)
                songs.value = reader?.allSongs(appContext) ?: emptyList()
            }
        }
    }
}
