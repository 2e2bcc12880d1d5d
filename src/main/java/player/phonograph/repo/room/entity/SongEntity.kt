package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import player.phonograph.model.Song

/**
 * A row of the `mediastore` table: a copy of one MediaStore audio entry.
 *
 * The constructor takes the ints, then the longs, then the strings, as callers pass them; the
 * properties are declared in column order, which fixes the table's layout.
 */
@Entity(tableName = "mediastore", indices = [Index("_id", "_data", "title")])
class SongEntity(
    year: Int,
    trackNumber: Int,
    id: Long,
    duration: Long,
    dateAdded: Long,
    dateModified: Long,
    albumId: Long,
    artistId: Long,
    data: String,
    title: String,
    albumName: String,
    artistName: String,
    albumArtistName: String,
    composer: String,
) {
    @PrimaryKey @ColumnInfo(name = "_id") val id: Long = id
    @ColumnInfo(name = "_data") val data: String = data
    @ColumnInfo(name = "duration") val duration: Long = duration
    @ColumnInfo(name = "date_added") val dateAdded: Long = dateAdded
    @ColumnInfo(name = "date_modified") val dateModified: Long = dateModified
    @ColumnInfo(name = "title") val title: String = title
    @ColumnInfo(name = "album_id") val albumId: Long = albumId
    @ColumnInfo(name = "album") val albumName: String = albumName
    @ColumnInfo(name = "artist_id") val artistId: Long = artistId
    @ColumnInfo(name = "artist") val artistName: String = artistName
    @ColumnInfo(name = "year") val year: Int = year
    @ColumnInfo(name = "track") val trackNumber: Int = trackNumber
    @ColumnInfo(name = "album_artist") val albumArtistName: String = albumArtistName
    @ColumnInfo(name = "composer") val composer: String = composer

    fun toSong(): Song = Song(
        trackNumber, year, id, duration, dateAdded, dateModified, albumId, artistId, title, data,
        albumName, artistName, albumArtistName, composer
    )
}
