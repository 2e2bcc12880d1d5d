/*
 * Builds albums from MediaStore songs. It runs MediaStoreSongLoader.querySongs with an album,
 * artist or name condition, then groups the rows with groupIntoAlbums or albumOf.
 */
package unnamed

import android.content.Context
import player.phonograph.foundation.mediastore.readSongs
import player.phonograph.model.Album
import player.phonograph.model.repo.loader.IAlbums

/**
 * Albums made from MediaStore's songs, grouped by album id.
 */
object MediastoreAlbumLoader : IAlbums {

    /**
     * No SQL order is requested; the order of the albums comes only from sortMode.
     */
    private fun albums(context: Context, selection: String?, args: Array<String>?, sortMode: SortMode) =
        groupIntoAlbums(readSongs(MediaStoreSongLoader.querySongs(context, selection, args, null)), sortMode)

    override suspend fun all(context: Context, sortMode: SortMode): List<Album> =
        albums(context, null, null, sortMode)

    override suspend fun id(context: Context, id: Long): Album {
        val songs = readSongs(MediaStoreSongLoader.querySongs(context, "album_id = ?", arrayOf(id.toString()), null))
        // An unknown id gives an empty Album() rather than null.
        return if (songs.isEmpty()) Album() else albumOf(id, songs)
    }

    /** Albums holding a song of the artist, newest first. */
    override suspend fun artist(context: Context, artistId: Long): List<Album> {
        val songs = readSongs(MediaStoreSongLoader.querySongs(context, "artist_id = ?", arrayOf(artistId.toString()), null))
        val ids = songs.map { it.albumId }.distinct()
        // Returning here avoids building "album_id IN ()" when the artist has no songs.
        if (ids.isEmpty()) return emptyList()
        // Three album ids give "album_id IN (?,?,?)". The second query then fetches every song of
        // those albums, including songs by other artists.
        val selection = "album_id IN (${ids.joinToString(",") { "?" }})"
        return albums(context, selection, ids.map { it.toString() }.toTypedArray(), SortMode(SongColumn.YEAR, true))
    }

    override suspend fun searchByName(context: Context, name: String): List<Album> =
        albums(context, "album LIKE ?", arrayOf("%$name%"), SortMode(SongColumn.ALBUM_NAME))
}
