package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of the `albums` table.
 *
 * The constructor takes the ints, then the longs, then the strings, as callers pass them; the
 * properties are declared in column order.
 */
@Entity(tableName = "albums", indices = [Index("album_id", "album")])
class AlbumEntity(
    year: Int,
    songCount: Int,
    albumId: Long,
    artistId: Long,
    dateModified: Long,
    albumName: String,
    artistName: String,
) {
    @PrimaryKey @ColumnInfo(name = "album_id") val albumId: Long = albumId
    @ColumnInfo(name = "album", defaultValue = "Unnamed Album") val albumName: String = albumName
    @ColumnInfo(name = "artist_id") val artistId: Long = artistId
    @ColumnInfo(name = "album_artist", defaultValue = "Unknown Artist") val artistName: String = artistName
    @ColumnInfo(name = "year") val year: Int = year
    @ColumnInfo(name = "date_modified") val dateModified: Long = dateModified
    @ColumnInfo(name = "song_count", defaultValue = "0") val songCount: Int = songCount
}
