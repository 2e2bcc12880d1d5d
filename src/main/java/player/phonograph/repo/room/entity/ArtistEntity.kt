package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A row of the `artists` table. The key spans id and name, so one id may carry several names.
 *
 * The constructor takes the counts, then the id and the name, as callers pass them; the
 * properties are declared in column order.
 */
@Entity(tableName = "artists", primaryKeys = ["artist_id", "artist"])
class ArtistEntity(albumCount: Int, songCount: Int, artistId: Long, artistName: String) {
    @ColumnInfo(name = "artist_id") val artistId: Long = artistId
    @ColumnInfo(name = "artist") val artistName: String = artistName
    @ColumnInfo(name = "album_count", defaultValue = "0") val albumCount: Int = albumCount
    @ColumnInfo(name = "song_count", defaultValue = "0") val songCount: Int = songCount
}
