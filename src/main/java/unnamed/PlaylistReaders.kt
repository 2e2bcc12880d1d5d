package unnamed

import android.content.Context
import java.util.Calendar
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
 * days D, weeks W, months M or years Y), newest first. The `last_added_cutoff_mode` setting says how
 * that span is counted: -1 (past) in whole calendar units, the current one among them (2W: since
 * this week's first day a week ago, 1M: since this month's first day); any other mode (1, recent,
 * when unset) back from now.
 */
object LastAddedPlaylistReader : PlaylistReader {
    override suspend fun allSongs(context: Context): List<Song> {
        val preferences = PreferenceStore.preferences(context)
        val duration = preferences.getString("last_added_cutoff_duration", null) ?: "3W"
        val amount = duration.dropLast(1).toIntOrNull() ?: 3
        val unit = when (duration.lastOrNull()) {
            'D' -> Calendar.DAY_OF_YEAR
            'M' -> Calendar.MONTH
            'Y' -> Calendar.YEAR
            else -> Calendar.WEEK_OF_YEAR
        }
        val cutoff = Calendar.getInstance()
        if (preferences.getInt("last_added_cutoff_mode", 1) == -1) {
            cutoff.add(unit, 1 - amount)
            when (unit) {
                Calendar.WEEK_OF_YEAR -> cutoff.set(Calendar.DAY_OF_WEEK, cutoff.firstDayOfWeek)
                Calendar.MONTH -> cutoff.set(Calendar.DAY_OF_MONTH, 1)
                Calendar.YEAR -> cutoff.set(Calendar.DAY_OF_YEAR, 1)
            }
            for (field in listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)) cutoff.set(field, 0)
        } else {
            cutoff.add(unit, -amount)
        }
        return (SongsDelegate.INSTANCE as ISongs).since(context, cutoff.timeInMillis / 1000, false)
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
