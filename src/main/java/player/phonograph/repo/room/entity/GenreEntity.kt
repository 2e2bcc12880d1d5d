package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of the `genres` table. [id] is the database's own (0 picks a new one on insert);
 * [mediastoreId] is the genre's id in MediaStore.
 */
@Entity(tableName = "genres", indices = [Index("genre_id", "genre")])
data class GenreEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "genre_id") val id: Long,
    @ColumnInfo(name = "genre") val name: String,
    @ColumnInfo(name = "category") val category: String?,
    @ColumnInfo(name = "genre_id_mediastore") val mediastoreId: Long,
    @ColumnInfo(name = "song_count", defaultValue = "0") val songCount: Int,
)
