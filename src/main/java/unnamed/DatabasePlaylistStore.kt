/*
 * Reads and edits one database playlist, identified by location. Reads go through
 * PlaylistSongLoader and writes through PlaylistEditor, each with location.id and the shared
 * MusicDatabase. The Context parameters required by the interfaces are not passed on.
 */
package unnamed

import android.content.Context
import org.koin.core.context.GlobalContext
import player.phonograph.model.Song
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.PlaylistReader
import player.phonograph.model.playlist.PlaylistWriter
import player.phonograph.repo.room.MusicDatabase

class DatabasePlaylistStore(
    val location: DatabasePlaylistLocation
) : PlaylistReader, PlaylistWriter {
    override suspend fun allSongs(context: Context): List<Song> {
        // Each loaded playlist entry is reduced to its song, keeping the loader's order.
        return PlaylistSongLoader.playlistSongs(location).map { it.song }
    }

    override suspend fun appendSongs(context: Context, songs: List<Song>) {
        PlaylistEditor.appendSongs(database, location.id, songs)
    }

    override suspend fun moveSong(context: Context, from: Int, to: Int) =
        PlaylistEditor.moveSong(
            database, location.id, from, to
        )

    /**
     * The Long position is narrowed with toInt, so a value beyond the Int range would wrap before
     * it reaches the editor.
     */
    override suspend fun removeSong(context: Context, song: Song, position: Long) =
        PlaylistEditor.removeSong(
            database, location.id, song.id, position.toInt()
        )

    override suspend fun rename(context: Context, value: String) =
        PlaylistEditor.rename(database, location.id, value)

    companion object {
        // Resolved from the Koin global container on every access, so Koin must be started before
        // any write is made.
        val database: MusicDatabase
            get() = GlobalContext.get().get()
    }
}
