/*
 * Reads artists through the Room database's artist DAO and turns each row into an Artist; the
 * context argument is never used.
 */
package unnamed

import android.content.Context

import player.phonograph.model.Artist
import player.phonograph.model.repo.loader.IArtists

object ArtistLoader : RoomLoader(), IArtists {

    override suspend fun all(context: Context, sortMode: SortMode): List<Artist> {
        return RoomLoader.database().artistDao().all(sortMode)
            .map { Artist(it.albumCount, it.songCount, it.artistId, it.artistName) }
    }

    /**
     * An unknown id returns a default Artist() instead of null.
     */
    override suspend fun id(context: Context, artistId: Long): Artist {
        return RoomLoader.database().artistDao().id(artistId)
            ?.let { Artist(it.albumCount, it.songCount, it.artistId, it.artistName) }
            ?: Artist()
    }

    override suspend fun searchByName(context: Context, query: String): List<Artist> {
        // Putting % on both sides of the query builds a contains-style pattern.
        return RoomLoader.database().artistDao().search("%$query%")
            .map { Artist(it.albumCount, it.songCount, it.artistId, it.artistName) }
    }
}
