/*
 * Turns a kind code and an item id into a playable media item list or a PlayRequest. Kind 0 loads
 * an album, 1 an artist, 2 a genre and 3 a playlist, and both methods resolve each kind to songs
 * the same way. Other kinds fall back to the base class for the list and to a single-song lookup
 * by id for the request.
 */
package unnamed

import android.content.Context
import player.phonograph.model.PlayRequest
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs

/**
 * Builds [PlayRequest]s and media item lists for an album, artist, genre, playlist or single song.
 */
class PlayRequestFactory(
    val kind: Int,
    val itemId: Long,
) : AppUtils() {

    /**
     * Kinds 0 to 3 each encode a query label, load the songs and pass both to buildPlayAllItems
     * with one media item per song; for kind 0 and itemId 42 the label is encoded from the path
     * ALBUMS, 42, ALL with shuffle set to the string false.
     */
    override suspend fun provideEmptyList(context: Context): MediaItemList {
        val resources = context.resources
        return when (this.kind) {
            0 -> {
                val albumId = this.itemId
                val label = SongQuery(listOf("ALBUMS", albumId.toString(), "ALL"), mapOf("shuffle" to false.toString())).encode()
                val songs = (SongsDelegate.INSTANCE.delegate(context) as ISongs).album(context, albumId)
                buildPlayAllItems(resources, label, songs.map { createSongMediaItem(it) })
            }

            1 -> {
                val artistId = this.itemId
                val label = SongQuery(listOf("ARTISTS", artistId.toString(), "ALL"), mapOf("shuffle" to false.toString())).encode()
                val songs = (SongsDelegate.INSTANCE.delegate(context) as ISongs).artist(context, artistId)
                buildPlayAllItems(resources, label, songs.map { createSongMediaItem(it) })
            }

            2 -> {
                val genreId = this.itemId
                val label = SongQuery.genreKey(genreId).encode()
                val songs = MusicLibrarySettings.genres(context).songs(context, genreId)
                buildPlayAllItems(resources, label, songs.map { createSongMediaItem(it) })
            }

            3 -> {
                // Unlike the album and artist labels, the playlist label has no ALL segment and no
                // parameter map.
                val label = SongQuery(listOf("PLAYLISTS", this.itemId.toString()), null).encode()
                val songs = loadPlaylistSongs(context)
                buildPlayAllItems(resources, label, songs.map { createSongMediaItem(it) })
            }

            else -> {
                super.provideEmptyList(context)
            }
        }
    }

    /**
     * Each collection kind wraps its loaded songs with 0 as the second argument; only the fallback
     * branch can give EmptyRequest, when no song has id itemId.
     */
    override suspend fun provideEmptyRequest(context: Context): PlayRequest? {
        return when (this.kind) {
            0 -> {
                val albumId = this.itemId
                val songs = (SongsDelegate.INSTANCE as ISongs).album(context, albumId)
                PlayRequest.SongsRequest(songs, 0)
            }

            1 -> {
                val artistId = this.itemId
                val songs = (SongsDelegate.INSTANCE as ISongs).artist(context, artistId)
                PlayRequest.SongsRequest(songs, 0)
            }

            2 -> {
                val genreId = this.itemId
                val songs = MusicLibrarySettings.genres(context).songs(context, genreId)
                PlayRequest.SongsRequest(songs, 0)
            }

            3 -> {
                val songs = loadPlaylistSongs(context)
                PlayRequest.SongsRequest(songs, 0)
            }

            else -> {
                val song = (SongsDelegate.INSTANCE as ISongs).id(context, itemId)
                if (song == null) PlayRequest.EmptyRequest else PlayRequest.SongRequest(song)
            }
        }
    }

    /**
     * A missing playlist gives an empty list, which the callers turn into an empty item list or a
     * SongsRequest with no songs.
     */
    private suspend fun loadPlaylistSongs(context: Context): List<Song> {
        val playlist = MediaStorePlaylists.playlist(context, itemId) ?: return emptyList()
        return estimatePlaylistReader(playlist, true).allSongs(context)
    }
}
