/*
 * Backs up and restores favorite songs and pinned playlists as one ExportedFavorites entry named
 * "Favorites". Export reads both lists, converts them to their exported forms and hands the result
 * to exportBackup. Import parses the entry and resolves each saved path back to a song or
 * playlist. It then replaces each stored list as a whole and sends a change broadcast after each
 * one.
 */
package unnamed

import android.content.Context
import okio.Source
import player.phonograph.model.backup.BackupItemExecutor
import player.phonograph.model.backup.ExportedFavorites
import player.phonograph.model.backup.ExportedSong
import player.phonograph.model.backup.ExportedPlaylist
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.repo.loader.IFavoriteTracks
import player.phonograph.model.repo.loader.ISongs

object FavoritesBackupHandler : BackupItemExecutor {

    override suspend fun export(context: Context): Source? {
        val favSongs = (FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).all(context)
        val favoriteSong = favSongs.map { ExportedSong(it) }

        val favPlaylists = PinnedPlaylistsDelegate.all(context)
        val pinedPlaylist = favPlaylists.map {
            // A playlist that has no file location is recorded with the path "-".
            val path = (it.location as? FilePlaylistLocation)?.path ?: "-"
            ExportedPlaylist(path, it.name)
        }

        val entryData = ExportedFavorites(
            0,
            favoriteSong,
            pinedPlaylist
        )
        return exportBackup(
            context = context,
            dataSerializer = ExportedFavorites.serializer(),
            data = entryData,
            outputFilename = "Favorites"
        )
    }

    override suspend fun import(
        context: Context,
        entry: Source
    ): Boolean {
        // A null result from importBackup returns false before any stored favorites or pins are
        // touched.
        val backup = importBackup(context, ExportedFavorites.serializer(), entry, "Favorites")
            ?: return false

        // mapNotNull drops entries whose path no longer resolves to a song. The stored favorites
        // are then cleared before the resolved songs are added, so an import replaces the list
        // rather than merging into it.
        val favoriteSong = backup.favoriteSong.mapNotNull {
            (SongsDelegate.INSTANCE as ISongs).path(context, it.path, true)
        }
        (FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).clearAll(context)
        (FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).add(context, favoriteSong)
        // This broadcast is sent only after the favorites have been both cleared and refilled.
        context.sendBroadcast("player.phonograph.favorites_changed")

        // Pinned playlists follow the same steps. Paths that MediaStorePlaylists cannot find are
        // skipped, the pins are cleared, the resolved playlists are added, and a broadcast
        // follows.
        val pinedPlaylist = backup.pinedPlaylist.mapNotNull {
            MediaStorePlaylists.findByPath(context, it.path)
        }
        PinnedPlaylistsDelegate.clearAll(context)
        PinnedPlaylistsDelegate.add(context, pinedPlaylist)
        context.sendBroadcast("player.phonograph.playlists_changed")

        return true
    }
}
