/*
 * Reads genres from MediaStore's external volume and builds each genre with its song count.
 * genres() runs the genre query with an optional selection, and songsOf() queries one genre's
 * members. A SecurityException on either query gives an empty list.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import player.phonograph.foundation.mediastore.readSongs
import player.phonograph.foundation.mediastore.sortedByMode
import player.phonograph.model.Genre
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.IGenres

/**
 * Genres read straight from MediaStore; a genre without music is left out.
 */
object MediaStoreGenreLoader : IGenres {

    private fun genres(context: Context, selection: String?, args: Array<String>?): List<Genre> {
        val uri = MediaStore.Audio.Genres.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val cursor = try {
            context.contentResolver.query(uri, arrayOf("_id", "name"), selection, args, null)
        } catch (e: SecurityException) {
            null
        } ?: return emptyList()
        val genres = ArrayList<Genre>()
        cursor.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                // Counting loads every member song, so each genre row costs one more query.
                val count = songsOf(context, id).size
                if (count > 0) genres.add(Genre(count, id, it.getString(1)))
            }
        }
        return genres
    }

    private fun songsOf(context: Context, genreId: Long): List<Song> {
        val uri = MediaStore.Audio.Genres.Members.getContentUri(MediaStore.VOLUME_EXTERNAL, genreId)
        val filter = PathFilterStore.selection(context)
        // With a filter pair (s, a), the selection becomes "is_music != 0 AND (s)" and a is passed
        // as its arguments.
        val where = "is_music != 0" + (filter?.let { " AND (${it.first})" } ?: "")
        return try {
            readSongs(context.contentResolver.query(uri, MediaStoreSongLoader.PROJECTION, where, filter?.second, null))
        } catch (e: SecurityException) {
            emptyList()
        }
    }

    override suspend fun all(context: Context, sortMode: SortMode): List<Genre> =
        genres(context, null, null).sortedByMode(sortMode)

    /**
     * A genre whose filtered songs are all gone gives null here, even when its row exists.
     */
    override suspend fun id(context: Context, id: Long): Genre? =
        genres(context, "_id = ?", arrayOf(id.toString())).firstOrNull()

    /**
     * The query is wrapped in % so it matches anywhere in the name; a % or _ inside it still acts
     * as a wildcard.
     */
    override suspend fun searchByName(context: Context, query: String): List<Genre> =
        genres(context, "name LIKE ?", arrayOf("%$query%"))

    override suspend fun songs(context: Context, genreId: Long): List<Song> = songsOf(context, genreId)
}
