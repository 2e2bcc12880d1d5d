package unnamed

import android.content.Context

import player.phonograph.model.Artist
import player.phonograph.model.repo.loader.IArtists
import unnamed.RoomLoader as DatabaseLoader

object ArtistLoader : DatabaseLoader(), IArtists {

    override suspend fun all(context: Context, sortMode: SortMode): List<Artist> {
        return DatabaseLoader.database().artistDao().all(sortMode)
            .map { Artist(it.albumCount, it.songCount, it.artistId, it.artistName) }
    }

    /**
     * Returns an empty Artist() rather than null when the id is not found.
     */
    override suspend fun id(context: Context, artistId: Long): Artist {
        return DatabaseLoader.database().artistDao().id(artistId)
            ?.let { Artist(it.albumCount, it.songCount, it.artistId, it.artistName) }
            ?: Artist()
    }

    override suspend fun searchByName(context: Context, query: String): List<Artist> {
        // The query is wrapped in % on both sides, so it matches anywhere within the name.
        return DatabaseLoader.database().artistDao().search("%$query%")
            .map { Artist(it.albumCount, it.songCount, it.artistId, it.artistName) }
    }
}
