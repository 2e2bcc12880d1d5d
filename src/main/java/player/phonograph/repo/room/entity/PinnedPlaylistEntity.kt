package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * A pinned playlist of any [type]; [subId] and [data] (its location) identify it within that type.
 */
@Entity(
    tableName = "favorite_playlists",
    primaryKeys = ["primary_id", "type"],
    indices = [Index("primary_id", "type"), Index("sub_id", "location")],
)
data class PinnedPlaylistEntity(
    @ColumnInfo(name = "primary_id") val id: Long,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "sub_id") val subId: Long,
    @ColumnInfo(name = "location") val data: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "date_added") val date: Long,
)
