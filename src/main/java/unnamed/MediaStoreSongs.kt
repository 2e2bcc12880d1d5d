/*
 * Implements the ISongs lookups by querying the music database returned by getMusicDatabase. Each
 * method calls a song, artist or album DAO, either through a named query or through raw SQL over
 * the mediastore table, and converts every returned row to a Song with toSong.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs

// MediaStore
internal object MediaStoreSongs : RoomLoader(), ISongs {
    override suspend fun all(context: Context): List<Song> =
        getMusicDatabase().songDao().rawQuery(query("SELECT * from mediastore")).map { it.toSong() }

    override suspend fun all(context: Context, sortMode: SortMode): List<Song> {
        // Maps the requested sort column to a mediastore column name; any column not listed, such
        // as TRACK_NUMBER, falls back to _id, so the ORDER BY clause always names a known column.
        val sortIndex = when (sortMode.sortRef) {
            SongColumn.ID                                    -> "_id"
            SongColumn.DISPLAY_NAME                          -> "title"
            SongColumn.ALBUM_NAME                            -> "album"
            SongColumn.YEAR                                  -> "year"
            SongColumn.ARTIST_NAME                           -> "artist"
            SongColumn.ALBUM_ARTIST_NAME                     -> "album_artist"
            SongColumn.COMPOSER                              -> "composer"
            SongColumn.DURATION                              -> "duration"
            SongColumn.ADDED_DATE                            -> "date_added"
            SongColumn.MODIFIED_DATE                         -> "date_modified"
            SongColumn.PATH                                  -> "_data"
            else                                             -> "_id"
        }
        val sortOrder = if (sortMode.revert) "DESC" else "ASC"
        // Both interpolated parts come only from the fixed strings above, never from caller text;
        // for example, YEAR with revert set gives "order by year DESC".
        val sql = "SELECT * from mediastore order by $sortIndex $sortOrder"
        return getMusicDatabase().songDao().rawQuery(query(sql)).map { it.toSong() }
    }

    override suspend fun id(context: Context, id: Long): Song? =
        getMusicDatabase().songDao().id(id)?.toSong()

    override suspend fun path(
        context: Context,
        path: String,
        withId: Boolean,
    ): Song? =
        getMusicDatabase().songDao().path(path)?.toSong()

    override suspend fun searchByPath(context: Context, pathFrag: String): List<Song> =
        getMusicDatabase().songDao().run {
            // Wraps the fragment in % wildcards, the SQL LIKE pattern for "contains"; for example,
            // "Music" becomes "%Music%".
            searchByPath("%$pathFrag%").map { it.toSong() }
        }

    override suspend fun searchByTitle(context: Context, keywords: String): List<Song> =
        getMusicDatabase().songDao().run {
            // Same wildcard wrapping as searchByPath, applied to the title keywords.
            searchByTitle("%$keywords%").map { it.toSong() }
        }

    override suspend fun artist(context: Context, id: Long): List<Song> =
        getMusicDatabase().artistDao().queryAll(id).map { it.toSong() }

    override suspend fun album(context: Context, id: Long): List<Song> =
        getMusicDatabase().albumDao().queryAll(id).map { it.toSong() }.let { list ->
            val sortId = SongColumn.TRACK_NUMBER
            val sortRevert = false

            val comparator = sortId.songComparator()

            if (sortRevert.not()) list.sortedWith(comparator) else list.sortedWith(comparator).reversed()
        }

    override suspend fun since(
        context: Context,
        timestampSecond: Long,
        isMillisecond: Boolean,
    ): List<Song> =
        getMusicDatabase().songDao().run {
            // Uses the MediaStore DATE_ADDED constant as the column name; results are strictly
            // newer than the bound value and come newest first.
            val order = MediaStore.Audio.Media.DATE_ADDED
            // DATE_ADDED holds seconds, so a millisecond value is divided by 1000 (5000 becomes 5)
            // before being bound to the ? parameter.
            val args = arrayOf(if (isMillisecond) timestampSecond / 1000 else timestampSecond)
            rawQuery(query("SELECT * from mediastore where $order > ? order by $order DESC", args))
        }.map { it.toSong() }
}
