/*
 * Reads albums from the Room database and turns each row into an Album model. It can return all
 * albums in a chosen order, the albums of one artist, one album by id, or the albums whose name
 * matches a search. Every method maps rows with the same seven fields in the same argument order.
 */
package unnamed

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import player.phonograph.model.Album
import player.phonograph.model.repo.loader.IAlbums

object AlbumRepository: RoomLoader(), IAlbums {
    override suspend fun all(context: Context, sortMode: SortMode):List<Album> {
        // Only fixed column names, chosen from the sort key, are put into the SQL, and unknown
        // keys fall back to album_id. For example, YEAR with revert set gives "SELECT * from
        // albums order by year DESC".
        val sort = when (sortMode.sortRef) {
            SongColumn.ALBUM_NAME -> "album"
            SongColumn.ARTIST_NAME, SongColumn.ALBUM_ARTIST_NAME -> "album_artist"
            SongColumn.YEAR -> "year"
            SongColumn.MODIFIED_DATE -> "date_modified"
            SongColumn.SONG_COUNT -> "song_count"
            else -> "album_id"
        }
        val direction = if (sortMode.revert) "DESC" else "ASC"
        val query = "SELECT * from albums order by $sort $direction"
        val queryResult = database().albumDao().query(SimpleSQLiteQuery(query))
        return queryResult.map {
            Album(it.songCount,it.year,it.albumId,it.artistId,it.dateModified,it.albumName,it.artistName)
        }

    }

    override suspend fun artist(context: Context, artistId: Long):List<Album> {
        val queryResult =database().artistDao().artistAlbums(artistId)
        return queryResult.map {
            Album(it.songCount,it.year,it.albumId,it.artistId,it.dateModified,it.albumName,it.artistName)
        }
    }

    override suspend fun id(context: Context, albumId: Long): Album {
        val queryResult =database().albumDao().albumById(albumId)
        // A missing id returns a default Album() instead of null.
        return if (queryResult!=null) Album(queryResult.songCount,queryResult.year,queryResult.albumId,queryResult.artistId,queryResult.dateModified,queryResult.albumName,queryResult.artistName) else Album()

    }

    override suspend fun searchByName(context: Context, name:String):List<Album> {
        // Adding % on both sides builds a SQL wildcard pattern that matches the name anywhere in
        // the text.
        val query = "%$name%"
        val queryResult =database().albumDao().searchAlbums(query)
        return queryResult.map {
            Album(it.songCount,it.year,it.albumId,it.artistId,it.dateModified,it.albumName,it.artistName)
        }

    }

}
