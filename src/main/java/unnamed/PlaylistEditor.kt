package unnamed

import androidx.room.withTransaction
import player.phonograph.model.Song
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.repo.room.entity.PlaylistEntity
import player.phonograph.repo.room.entity.PlaylistSongEntity

/**
 * Edits database playlists. The songs of a playlist keep the positions 0, 1, 2, ... in their order;
 * every edit also sets the playlist's date of change.
 */
object PlaylistEditor {

    suspend fun appendSongs(database: MusicDatabase, id: Long, songs: List<Song>) {
        database.withTransaction {
            val dao = database.playlistDao()
            val start = dao.lastPosition(id) + 1
            dao.insertSongs(songs.mapIndexed { i, song -> PlaylistSongEntity(0, song.id, id, start + i, song.data) })
            touch(database, id)
        }
    }

    /** Moves the song at [from] to [to]; false when either is outside the playlist. */
    suspend fun moveSong(database: MusicDatabase, id: Long, from: Int, to: Int): Boolean =
        database.withTransaction {
            val entries = database.playlistDao().entries(id).toMutableList()
            if (from !in entries.indices || to !in entries.indices) return@withTransaction false
            entries.add(to, entries.removeAt(from))
            renumber(database, entries)
            touch(database, id)
        }

    /**
     * Removes song [songId] at [position], or its first occurrence when [position] is negative;
     * false when the playlist does not hold it there.
     */
    suspend fun removeSong(database: MusicDatabase, id: Long, songId: Long, position: Int): Boolean =
        database.withTransaction {
            val dao = database.playlistDao()
            val entries = dao.entries(id).toMutableList()
            val index = entries.indexOfFirst { it.songId == songId && (position < 0 || it.position == position) }
            if (index < 0) return@withTransaction false
            dao.deleteSongs(listOf(entries.removeAt(index)))
            renumber(database, entries)
            touch(database, id)
        }

    suspend fun rename(database: MusicDatabase, id: Long, name: String): Boolean {
        val dao = database.playlistDao()
        val playlist = dao.id(id) ?: return false
        return dao.update(PlaylistEntity(id, playlist.dateAdded, System.currentTimeMillis(), name)) > 0
    }

    /** Deletes the playlist with its songs; false when there is no such playlist. */
    suspend fun deletePlaylist(database: MusicDatabase, id: Long): Boolean {
        val dao = database.playlistDao()
        val playlist = dao.id(id) ?: return false
        return database.withTransaction {
            dao.deleteSongs(dao.entries(id))
            dao.delete(playlist) > 0
        }
    }

    private suspend fun renumber(database: MusicDatabase, entries: List<PlaylistSongEntity>) {
        database.playlistDao().updateSongs(entries.mapIndexed { i, entry -> entry.copy(position = i) })
    }

    private suspend fun touch(database: MusicDatabase, id: Long): Boolean {
        val dao = database.playlistDao()
        val playlist = dao.id(id) ?: return false
        return dao.update(PlaylistEntity(id, playlist.dateAdded, System.currentTimeMillis(), playlist.name)) > 0
    }
}
