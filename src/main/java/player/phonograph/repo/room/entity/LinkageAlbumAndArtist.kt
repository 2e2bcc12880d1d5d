/*
 * Links albums to artists in a Room table, one row for each album and artist pair.
 */
package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The pair is the primary key, so each link is stored once; the index leads with album_id for
 * lookups by album.
 */
@Entity(
    tableName = "linkage_artist_album",
    primaryKeys = ["artist_id", "album_id"],
    indices = [Index("album_id", "artist_id")],
)
data class LinkageAlbumAndArtist(
    @ColumnInfo(name = "album_id") val albumId: Long,
    @ColumnInfo(name = "artist_id") val artistId: Long,
)
