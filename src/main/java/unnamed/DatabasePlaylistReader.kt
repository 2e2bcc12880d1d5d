package unnamed

import android.content.Context
import androidx.room.withTransaction
import org.koin.core.context.GlobalContext
import player.phonograph.model.Song
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.PlaylistReader
import player.phonograph.model.playlist.PlaylistWriter
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.repo.room.entity.PlaylistEntity
import player.phonograph.repo.room.entity.PlaylistSongEntity

/**
 * Reads and edits the database playlist at [location] (the app's Room database from Koin); its
 * songs sit at positions 0, 1, ... of `playlist_songs`.
 */
class DatabasePlaylistReader(private val location: DatabasePlaylistLocation) : PlaylistReader, PlaylistWriter {

    private val database: MusicDatabase get() = GlobalContext.get().get()
    private val dao get() = database.playlistDao()

    override suspend fun allSongs(context: Context): List<Song> = dao.songs(location.id).map { it.song.toSong() }

    override suspend fun appendSongs(context: Context, songs: List<Song>) {
        database.withTransaction {
            val last = dao.lastPosition(location.id)
            dao.insertSongs(songs.mapIndexed { i, song -> PlaylistSongEntity(0, song.id, location.id, last + 1 + i, song.data) })
        }
    }

    /** The rows at positions [from] to [to] (inclusive), or null when one is missing. */
    private suspend fun rows(from: Int, to: Int): List<PlaylistSongEntity>? =
        (from..to).map { dao.songAt(location.id, it) ?: return null }

    override suspend fun moveSong(context: Context, from: Int, to: Int): Boolean = database.withTransaction {
        if (from == to) return@withTransaction true
        val rows = rows(minOf(from, to), maxOf(from, to)) ?: return@withTransaction false
        // The moved song takes the target position; the ones between shift by one towards its old place.
        val moved = if (from < to) rows.drop(1) + rows.first() else listOf(rows.last()) + rows.dropLast(1)
        dao.updateSongs(moved.mapIndexed { i, row -> row.copy(position = minOf(from, to) + i) }) == rows.size
    }

    override suspend fun removeSong(context: Context, song: Song, position: Long): Boolean = database.withTransaction {
        val at = if (position >= 0) position.toInt() else dao.songs(location.id).indexOfFirst { it.song.id == song.id }
        val row = dao.songAt(location.id, at)
        if (at < 0 || row == null || row.songId != song.id) return@withTransaction false
        dao.deleteSongs(listOf(row))
        // The songs after it move up by one.
        val after = rows(at + 1, dao.lastPosition(location.id)) ?: return@withTransaction false
        dao.updateSongs(after.map { it.copy(position = it.position - 1) })
        true
    }

    override suspend fun rename(context: Context, value: String): Boolean {
        val playlist = dao.id(location.id) ?: return false
        return dao.update(PlaylistEntity(playlist.id, playlist.dateAdded, System.currentTimeMillis(), value)) == 1
    }
}
