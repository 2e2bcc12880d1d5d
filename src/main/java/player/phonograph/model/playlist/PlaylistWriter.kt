package player.phonograph.model.playlist

import android.content.Context
import player.phonograph.model.Song

/**
 * Edits one playlist; the Boolean results report success.
 */
interface PlaylistWriter {

    suspend fun appendSongs(context: Context, songs: List<Song>)

    suspend fun moveSong(context: Context, from: Int, to: Int): Boolean

    /** Removes [song] at [position]; a negative position removes it wherever it is. */
    suspend fun removeSong(context: Context, song: Song, position: Long): Boolean

    suspend fun rename(context: Context, value: String): Boolean
}
