package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * A song of a database playlist with its position, as read by a join of `mediastore` and
 * `playlist_songs`.
 */
data class PlaylistSongEntry(
    @Embedded val song: SongEntity,
    @ColumnInfo(name = "position") val position: Int,
    @ColumnInfo(name = "playlist_id") val playlistId: Long,
)
