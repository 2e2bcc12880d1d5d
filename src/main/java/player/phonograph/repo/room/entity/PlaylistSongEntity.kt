package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One song at one [position] of a database playlist. Rows go with their playlist when it is
 * deleted. [songId] is the MediaStore id, [path] the song's file path.
 */
@Entity(
    tableName = "playlist_songs",
    foreignKeys = [
        ForeignKey(
            entity = PlaylistEntity::class,
            parentColumns = ["playlist_id"],
            childColumns = ["playlist_id"],
            onDelete = ForeignKey.CASCADE,
            deferred = true,
        )
    ],
    indices = [Index("playlist_id", "_id"), Index("_id", "playlist_id")],
)
data class PlaylistSongEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "playlist_song_id") val id: Long,
    @ColumnInfo(name = "_id", defaultValue = "0") val songId: Long,
    @ColumnInfo(name = "playlist_id", defaultValue = "0") val playlistId: Long,
    @ColumnInfo(name = "position") val position: Int,
    @ColumnInfo(name = "path") val path: String,
)
