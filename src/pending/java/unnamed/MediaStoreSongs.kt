package unnamed

import android.content.Context
import android.provider.MediaStore
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs

// MediaStore
internal object MediaStoreSongs : SerializerLookup(), ISongs {
    /**
     * No ORDER BY, so rows come back in whatever order the query yields.
     */
    override suspend fun all(context: Context): List<Song> =
        getMusicDatabase().songDao().rawQuery(query("SELECT * from mediastore")).map { it.toSong() }

    override suspend fun all(context: Context, sortMode: SortMode): List<Song> {
        // Each sort ref maps to a fixed mediastore column name, and any ref not listed falls back
        // to sorting by _id.
        val sortIndex = when (sortMode.sortRef) {
            SongSortRef.SONG_ID                              -> "_id"
            SongSortRef.SONG_NAME, SongSortRef.ALPHABETICAL  -> "title"
            SongSortRef.ALBUM_NAME                           -> "album"
            SongSortRef.SONG_YEAR                            -> "year"
            SongSortRef.ARTIST_NAME                          -> "artist"
            SongSortRef.ALBUM_ARTIST_NAME                    -> "album_artist"
            SongSortRef.COMPOSER                             -> "composer"
            SongSortRef.SONG_DURATION                        -> "duration"
            SongSortRef.DATE_ADDED                           -> "date_added"
            SongSortRef.DATE_MODIFIED                        -> "date_modified"
            SongSortRef.MEDIA_STORE                          -> "_data"
            else                                             -> "_id"
        }
        val sortOrder = if (sortMode.revert) "DESC" else "ASC"
        // Column and direction come only from the fixed strings above, never from caller text.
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
            // The fragment is wrapped in % on both sides so it can match anywhere in the path.
            searchByPath("%$pathFrag%").map { it.toSong() }
        }

    override suspend fun searchByTitle(context: Context, keywords: String): List<Song> =
        getMusicDatabase().songDao().run {
            searchByTitle("%$keywords%").map { it.toSong() }
        }

    override suspend fun artist(context: Context, id: Long): List<Song> =
        getMusicDatabase().artistDao().queryAll(id).map { it.toSong() }

    override suspend fun album(context: Context, id: Long): List<Song> =
        getMusicDatabase().albumDao().queryAll(id).let { list ->
            val sortId = SongSortRef.DEFAULT_SORT_REF
            val sortRevert = false

            val comparator = sortId.songComparator()

            // Revert is fixed to false here, so album songs always come back in the default sort
            // ref's comparator order.
            if (sortRevert.not()) list.sortedWith(comparator) else list.sortedWith(comparator).reversed()
        }.map { it.toSong() }

    override suspend fun since(
        context: Context,
        timestampSecond: Long,
        isMillisecond: Boolean,
    ): List<Song> =
        getMusicDatabase().songDao().run {
            val order = MediaStore.Audio.Media.DATE_ADDED
            val args = arrayOf(timestampSecond)
            // Returns only rows added strictly after the timestamp, newest first; the timestamp is
            // passed as a bound argument.
            rawQuery(query("SELECT * from mediastore where $order > ? order by $order DESC", args))
        }.map { it.toSong() }
}
