package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A favorite song, kept by both its MediaStore [id] and its path ([data]).
 */
@Entity(tableName = "favorite_songs", indices = [Index("_id"), Index("path")])
data class FavoriteSongEntity(
    @PrimaryKey @ColumnInfo(name = "_id") val id: Long,
    @ColumnInfo(name = "path") val data: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "date_added") val dateAdded: Long,
)
