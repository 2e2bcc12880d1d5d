package unnamed

import android.content.Context
import org.koin.core.context.GlobalContext
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistReader
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.model.repo.loader.IFavoriteTracks

/**
 * The reader of [playlist]'s songs, chosen by its location (as the first commit's
 * `createPlaylistReader`): file playlists through MediaStore when [forceMediaStore] is set and
 * MediaStore knows them, database playlists from the app's database, and the smart playlists
 * 2 favorites, 4 last added, 8 history, 16 my top tracks, 32 shuffle all. Database and file
 * readers are also [player.phonograph.model.playlist.PlaylistWriter]s.
 */
fun estimatePlaylistReader(playlist: Playlist, forceMediaStore: Boolean): PlaylistReader =
    when (val location = playlist.location) {
        is FilePlaylistLocation -> FilePlaylistReader(location, if (forceMediaStore) 1 else 0)
        is DatabasePlaylistLocation -> DatabasePlaylistStore(location)
        is VirtualPlaylistLocation -> when (location.type) {
            2 -> FavoritesPlaylistReader
            4 -> LastAddedPlaylistReader
            8 -> HistoryPlaylistReader
            16 -> MyTopTracksPlaylist.INSTANCE
            32 -> ShuffleAllPlaylistReader.INSTANCE
            else -> throw IllegalArgumentException("Unsupported playlist type: ${location.type}")
        }
    }

/** The favorite songs, from the database or the legacy playlist as the setting says. */
object FavoritesPlaylistReader : PlaylistReader {
    override suspend fun allSongs(context: Context): List<Song> = (FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).all(context)
}

/**
 * The songs added within the `last_added_cutoff_duration` setting ("3W" by default: a number of
 * days D, weeks W, months M or years Y), newest first.
 */
object LastAddedPlaylistReader : PlaylistReader {
    override suspend fun allSongs(context: Context): List<Song> {
        val duration = SettingStore.preferences(context).getString("last_added_cutoff_duration", null) ?: "3W"
        val days = (duration.dropLast(1).toLongOrNull() ?: 3) * when (duration.lastOrNull()) {
            'D' -> 1
            'M' -> 30
            'Y' -> 365
            else -> 7
        }
        val since = System.currentTimeMillis() / 1000 - days * 24 * 3600
        return (SongsDelegate.INSTANCE as ISongs).since(context, since, false)
    }
}

/** The recently played songs that the library still holds, the latest first. */
object HistoryPlaylistReader : PlaylistReader {
    override suspend fun allSongs(context: Context): List<Song> =
        GlobalContext.get().get<HistoryDbHelper>().recentSongIds().mapNotNull { (SongsDelegate.INSTANCE as ISongs).id(context, it) }
}

/** The 100 songs with the highest play scores, highest first. */
object TopTracksLoader {
    suspend fun loadAll(context: Context): List<Song> =
        GlobalContext.get().get<ContextHelper>().topSongIds(100).mapNotNull { (SongsDelegate.INSTANCE as ISongs).id(context, it) }
}
