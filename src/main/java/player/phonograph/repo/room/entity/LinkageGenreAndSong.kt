package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Links a genre to one of its songs; [source] tells where the link came from, if known.
 */
@Entity(
    tableName = "linkage_genre_song",
    primaryKeys = ["genre_id", "_id"],
    indices = [Index("genre_id", "_id")],
)
data class LinkageGenreAndSong(
    @ColumnInfo(name = "genre_id") val genreId: Long,
    @ColumnInfo(name = "_id") val songId: Long,
    @ColumnInfo(name = "source") val source: String?,
)
