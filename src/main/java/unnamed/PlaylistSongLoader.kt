package unnamed

import player.phonograph.model.QueueSong
import player.phonograph.model.playlist.DatabasePlaylistLocation

/** Reads the songs of database playlists. */
object PlaylistSongLoader {

    /** The playlist's songs that the library holds, each with its position, in order. */
    suspend fun playlistSongs(location: DatabasePlaylistLocation): List<QueueSong> =
        DatabasePlaylistStore.database.playlistDao().songs(location.id).map { QueueSong(it.song.toSong(), it.position) }
}
