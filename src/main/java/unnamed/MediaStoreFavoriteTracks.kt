/*
 * Keeps favorite songs as members of a MediaStore playlist named by the
 * R.string.playlist_favorites resource. Lookups go through MediaStorePlaylists.findByName, while
 * adding uses findOrCreate on the IO dispatcher so the playlist exists before songs are appended
 * through its content URI. Reading and removal go through the reader that estimatePlaylistReader
 * returns, but membership is checked by querying the playlist's members table directly.
 * toggleState chains isFavorite with add or remove, so its answer is only right while those calls
 * see the same playlist.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.Song
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistLocation
import player.phonograph.model.playlist.PlaylistWriter
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.model.repo.loader.IFavoriteTracks
import player.phonograph.plus.R

internal class MediaStoreFavoriteTracks : IFavoriteTracks {

    /**
     * Returns an empty list when no playlist with the favorites name exists; otherwise it returns
     * every song the reader finds in it.
     */
    override suspend fun all(context: Context): List<Song> {
        val target = getFavoritesPlaylist(context)
        return target?.let { estimatePlaylistReader(it, true).allSongs(context) } ?: emptyList()
    }

    /**
     * Delegates to the list overload, so single and batch adds share the same find-or-create and
     * append path.
     */
    override suspend fun add(context: Context, song: Song): Boolean {
        return add(context, listOf(song))
    }

    override suspend fun add(context: Context, songs: List<Song>): Boolean {
        val playlistName = context.getString(R.string.playlist_favorites)
        // The lookup or creation runs on Dispatchers.IO; null means the playlist could be neither
        // found nor made.
        val playlist = withContext(Dispatchers.IO) { MediaStorePlaylists.findOrCreate(context, playlistName) }

        if (playlist != null) {
            // The cast throws ClassCastException for any other location type, because only a file
            // location carries the volume and MediaStore id that the playlist URI is built from,
            // e.g. a volume name plus id 42 gives that volume's playlists URI with 42 appended.
            val location = playlist.location as FilePlaylistLocation
            val favorites = ContentUris.withAppendedId(
                MediaStore.Audio.Playlists.getContentUri(location.volume),
                location.mediastoreId
            )
            return MediaStorePlaylists.addSongs(context, favorites, songs)
        }

        val uri = context.getString(R.string.err_could_not_create_playlist)
        // A Toast must be shown on the main thread, hence the switch to Dispatchers.Main before
        // reporting failure.
        withContext(Dispatchers.Main) { Toast.makeText(context, uri, Toast.LENGTH_SHORT).show() }
        return false
    }

    override suspend fun remove(context: Context, song: Song): Boolean {
        // A missing playlist counts as a successful removal, since the song cannot be a favorite
        // then.
        val target = getFavoritesPlaylist(context) ?: return true
        val reader = estimatePlaylistReader(target, true)
        // The reader must be a PlaylistWriter or this throws; a successful removal returns true.
        return (reader as? PlaylistWriter)!!.removeSong(context, song, -1L)
    }

    override suspend fun clearAll(context: Context): Boolean {
        // Unlike remove, a missing playlist reports false here.
        val target = getFavoritesPlaylist(context) ?: return false
        val location: PlaylistLocation = target.location
        // The when covers all three location kinds, each handing PlaylistDeleter its own integer
        // argument.
        val action = when (location) {
            is FilePlaylistLocation -> PlaylistDeleter(target, 1)
            is DatabasePlaylistLocation -> PlaylistDeleter(target, 0)
            is VirtualPlaylistLocation -> PlaylistDeleter(target, 2)
        }
        return action.delete(context)
    }

    override suspend fun cleanMissing(context: Context): Boolean {
        return false // clean not supported
    }

    override suspend fun isFavorite(context: Context, song: Song): Boolean {
        val playlist = getFavoritesPlaylist(context) ?: return false
        val location: PlaylistLocation = playlist.location
        val songId = song.id
        var contained = false
        // Only file locations are queried; any other location leaves the result false.
        if (location is FilePlaylistLocation) {
            val volume = location.volume
            val playlistId = location.mediastoreId
            // only playlists with a MediaStore id can be queried
            if (playlistId > 0L) {
                try {
                    val cursor = context.contentResolver.query(
                        MediaStore.Audio.Playlists.Members.getContentUri(volume, playlistId),
                        arrayOf("audio_id"),
                        "audio_id=?",
                        arrayOf(songId.toString()),
                        null
                    )
                    if (cursor != null) {
                        // use closes the cursor even if reading fails; any row means the playlist
                        // holds this song's audio_id.
                        contained = cursor.use { it.count > 0 }
                    }
                } catch (e: UnsupportedOperationException) {
                    // A provider that rejects the query is logged and the song is treated as not
                    // favorite.
                    Log.w("PlaylistSong", e)
                }
            }
        }
        return contained
    }

    override suspend fun toggleState(context: Context, song: Song): Boolean {
        // Example: a favorite whose removal succeeds gives !true = false, no longer favorite; a
        // failed add also gives false.
        return if (isFavorite(context, song)) {
            !remove(context, song)
        } else {
            add(context, song)
        }
        // return true if it is favorite in playlist after operation
    }

    /**
     * Only looks the playlist up and never creates it, so the read paths get null when none
     * exists.
     */
    private suspend fun getFavoritesPlaylist(context: Context): Playlist? {
        val playlistName = context.getString(R.string.playlist_favorites)
        return MediaStorePlaylists.findByName(context, playlistName)
    }
}
