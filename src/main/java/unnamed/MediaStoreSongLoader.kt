/*
 * Serves songs straight from MediaStore's external audio table as an ISongs source. Every lookup
 * goes through querySongs, which joins the music-only condition, the caller's selection and the
 * path filter from PathFilterStore into one WHERE clause. readSongs then turns the cursor into
 * songs. Single-song lookups keep the first row. List lookups either pass a SQL sort order or sort
 * the result in memory by a SortMode.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import player.phonograph.foundation.mediastore.externalAudioUri
import player.phonograph.foundation.mediastore.readSongs
import player.phonograph.foundation.mediastore.sortedByMode
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs

/**
 * Songs read straight from MediaStore (music files of the external volume only).
 */
object MediaStoreSongLoader : ISongs {

    /** The columns [readSongs] reads. */
    @JvmField
    val PROJECTION = arrayOf(
        "_id", "title", "track", "year", "duration", "_data", "date_added", "date_modified",
        "album_id", "album", "artist_id", "artist", "album_artist", "composer",
    )

    /**
     * Keeps only the rows that MediaStore flags as music; every query built here starts from this
     * condition.
     */
    private const val BASE_SELECTION = "is_music != 0"

    /**
     * Queries the music of MediaStore that the path filter lets through; [selection] (with
     * [selectionArgs]) narrows it further.
     * Null when MediaStore cannot be reached.
     */
    @JvmStatic
    @JvmOverloads
    fun querySongs(
        context: Context,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = MediaStore.Audio.Media.DEFAULT_SORT_ORDER,
    ): Cursor? {
        val filter = PathFilterStore.selection(context)
        // The caller's selection is wrapped in parentheses, so an OR inside it cannot escape the
        // base condition. For example, "album_id = ?" becomes "is_music != 0 AND (album_id = ?)".
        var where = if (selection.isNullOrBlank()) BASE_SELECTION else "$BASE_SELECTION AND ($selection)"
        if (filter != null) where += " AND (${filter.first})"
        // The filter's arguments go after the caller's, matching the order of the ? placeholders
        // in where. With no caller arguments, only the filter's are passed.
        val args = if (filter != null) (selectionArgs ?: emptyArray()) + filter.second else selectionArgs
        return try {
            context.contentResolver.query(externalAudioUri.value, PROJECTION, where, args, sortOrder)
        } catch (e: SecurityException) {
            // A missing read permission yields null, the same as an unreachable provider, and
            // callers pass that null straight on to readSongs.
            null
        }
    }

    private fun songs(context: Context, selection: String?, args: Array<String>?, sortOrder: String?) =
        readSongs(querySongs(context, selection, args, sortOrder))

    override suspend fun all(context: Context): List<Song> = readSongs(querySongs(context))

    /**
     * No SQL order is requested here; the whole list is sorted in memory by sortMode instead.
     */
    override suspend fun all(context: Context, sortMode: SortMode): List<Song> =
        readSongs(querySongs(context, sortOrder = null)).sortedByMode(sortMode)

    override suspend fun id(context: Context, id: Long): Song? =
        songs(context, "_id = ?", arrayOf(id.toString()), null).firstOrNull()

    override suspend fun path(context: Context, path: String, withId: Boolean): Song? =
        songs(context, "_data = ?", arrayOf(path), null).firstOrNull()

    override suspend fun artist(context: Context, id: Long): List<Song> =
        songs(context, "artist_id = ?", arrayOf(id.toString()), "album, track, _data")

    override suspend fun album(context: Context, id: Long): List<Song> =
        songs(context, "album_id = ?", arrayOf(id.toString()), "track, _data")

    /**
     * The % on both sides matches the fragment anywhere in the path, so "Music" matches any file
     * under a Music folder.
     */
    override suspend fun searchByPath(context: Context, pathFrag: String): List<Song> =
        songs(context, "_data LIKE ?", arrayOf("%$pathFrag%"), null)

    override suspend fun searchByTitle(context: Context, keywords: String): List<Song> =
        songs(context, "title LIKE ?", arrayOf("%$keywords%"), null)

    override suspend fun since(context: Context, timestampSecond: Long, isMillisecond: Boolean): List<Song> {
        // date_added holds seconds, so a millisecond value is divided first; 5000 ms becomes 5.
        val seconds = if (isMillisecond) timestampSecond / 1000 else timestampSecond
        // Only songs added strictly after that second are returned, newest first.
        return songs(context, "date_added > ?", arrayOf(seconds.toString()), "date_added DESC")
    }
}
