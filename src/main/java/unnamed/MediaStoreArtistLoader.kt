/*
 * Builds Artist values from MediaStore song rows. Listing and name search query songs and group
 * them into artists, while lookup by id counts the songs and albums loaded for that artist id.
 * Search reads its sort mode from preferences, whereas listing takes it from the caller.
 */
package unnamed

import android.content.Context
import player.phonograph.foundation.mediastore.readSongs
import player.phonograph.model.Artist
import player.phonograph.model.repo.loader.IArtists

object MediaStoreArtistLoader : IArtists {
    public override suspend fun all(context: Context, sortMode: SortMode): List<Artist> {
        // Songs are queried with no sort order; the caller's sortMode goes to groupIntoArtists
        // instead.
        val cursor = MediaStoreSongLoader.querySongs(context, sortOrder = null)
        val songs = readSongs(cursor)
        return if (!songs.isEmpty()) {
            val artists = groupIntoArtists(context, songs, sortMode)
            artists
        } else {
            emptyList()
        }
    }

    public override suspend fun id(context: Context, id: Long): Artist {
        val songs = MediaStoreSongLoader.artist(context, id)
        val albums = MediastoreAlbumLoader.artist(context, id)
        val song = songs.firstOrNull()
        // With no songs the name falls back to Unknown Artist and the song count is zero, rather
        // than failing.
        val name = song?.artistName ?: "Unknown Artist"
        return Artist(albums.size, songs.size, id, name)
    }

    public override suspend fun searchByName(context: Context, name: String): List<Artist> {
        // The name is wrapped in % wildcards and bound as a parameter, so any artist containing it
        // matches, e.g. "Beat" matches "The Beatles"; % or _ inside the name still act as
        // wildcards.
        val cursor = MediaStoreSongLoader.querySongs(
            context,
            "artist LIKE ?",
            arrayOf(
                "%$name%",
            ),
            null,
        )
        val songs = readSongs(cursor)
        if (songs.isEmpty()) {
            return emptyList()
        } else {
            // Sort mode comes from the artist_sort_mode preference rather than from a parameter.
            val sortMode = PreferenceStore(context).get(
                SortRequest(
                    SortOption(
                        ResultPair2(PreferenceKey2("artist_sort_mode"), DefaultValueProvider3(0)),
                        1,
                    ),
                ),
            ).data
            return groupIntoArtists(
                context,
                songs,
                sortMode,
            )
        }
    }
}
