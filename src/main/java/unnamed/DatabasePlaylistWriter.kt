package unnamed

import androidx.room.withTransaction
import player.phonograph.model.Song
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.repo.room.entity.PlaylistEntity
import player.phonograph.repo.room.entity.PlaylistSongEntity

/**
 * Creates database playlists.
 */
object DatabasePlaylistWriter {

    /**
     * Inserts a playlist named [name] holding [songs] at positions 0, 1, ... in their order, in one
     * transaction. Returns the new playlist's id.
     */
    @JvmStatic
    suspend fun insertPlaylist(
        database: MusicDatabase,
        name: String,
        songs: List<Song>,
        dateAdded: Long,
        dateModified: Long,
    ): Long = database.withTransaction {
        val dao = database.playlistDao()
        val id = dao.insert(PlaylistEntity(0, dateAdded, dateModified, name))
        dao.insertSongs(songs.mapIndexed { position, song -> PlaylistSongEntity(0, song.id, id, position, song.data) })
        id
    }
}
