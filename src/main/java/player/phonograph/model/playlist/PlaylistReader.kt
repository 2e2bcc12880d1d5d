package player.phonograph.model.playlist

import android.content.Context
import player.phonograph.model.Song

/**
 * Reads the songs of one playlist.
 */
interface PlaylistReader {

    suspend fun allSongs(context: Context): List<Song>

    /** Recomputes whatever the content depends on; most readers have nothing to do. */
    fun refresh(context: Context) {}
}
