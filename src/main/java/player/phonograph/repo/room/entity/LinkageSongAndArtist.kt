package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Links a song to one of its artists; [role] tells how the artist takes part (0 by default).
 */
@Entity(
    tableName = "linkage_artist_song",
    primaryKeys = ["artist_id", "_id"],
    indices = [Index("_id", "artist_id")],
)
data class LinkageSongAndArtist(
    @ColumnInfo(name = "_id") val songId: Long,
    @ColumnInfo(name = "artist_id") val artistId: Long,
    @ColumnInfo(name = "role", defaultValue = "0") val role: Int,
)
