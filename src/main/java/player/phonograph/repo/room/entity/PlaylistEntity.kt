package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the `playlists` table. An [id] of 0 lets SQLite pick a new one on insert.
 *
 * The constructor takes the id and both dates, then the name, as callers pass them; the
 * properties are declared in column order.
 */
@Entity(tableName = "playlists")
class PlaylistEntity(id: Long, dateAdded: Long, dateModified: Long, name: String) {
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "playlist_id") val id: Long = id
    @ColumnInfo(name = "playlist_name") val name: String = name
    @ColumnInfo(name = "date_added") val dateAdded: Long = dateAdded
    @ColumnInfo(name = "date_modified") val dateModified: Long = dateModified
}
