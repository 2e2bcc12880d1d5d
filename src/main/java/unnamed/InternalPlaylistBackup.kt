/*
 * Backs up the app's database playlists to one serialized document and restores them from it.
 * Export reads every playlist and its songs through PlaylistSource, wraps each with its name and
 * added and modified dates in ExportedInternalPlaylists, and hands the result to exportBackup.
 * Import reads the same structure back through importBackup, turns each stored song path into a
 * Song, and inserts one playlist per entry into the MusicDatabase. It then broadcasts that
 * playlists changed.
 */
package unnamed

import android.content.Context
import okio.Source
import org.koin.core.context.GlobalContext
import player.phonograph.model.Song
import player.phonograph.model.backup.BackupItemExecutor
import player.phonograph.model.backup.ExportedSong
import player.phonograph.model.backup.ExportedInternalPlaylist
import player.phonograph.model.backup.ExportedInternalPlaylists
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.repo.room.MusicDatabase

object InternalPlaylistBackup : BackupItemExecutor {

    override suspend fun export(context: Context): Source? {
        val internalPlaylists = mutableListOf<ExportedInternalPlaylist>()
        PlaylistSource.all(context).forEach { playlist ->
            val songs = PlaylistSource.songsOf(playlist.id)
                    .map { songWithID ->
                        ExportedSong(songWithID.song.toSong())
                    }
            internalPlaylists.add(
                ExportedInternalPlaylist(
                    playlist.name,
                    songs,
                    playlist.dateAdded,
                    playlist.dateModified
                )
            )
        }
        val data = ExportedInternalPlaylists(0, internalPlaylists)
        return exportBackup(
            context, dataSerializer = ExportedInternalPlaylists.serializer(), data = data,
            outputFilename = "InternalDatabasePlaylists",
        )
    }

    override suspend fun `import`(
        context: Context,
        source: Source,
    ): Boolean {
        // When importBackup yields null, import returns false and no playlist is inserted.
        val data: ExportedInternalPlaylists = importBackup(
            context, serializer = ExportedInternalPlaylists.serializer(), source = source,
            name = "InternalDatabasePlaylists",
        ) ?: return false
        data.playlists.forEach { playlist ->
            DatabasePlaylistWriter.insertPlaylist(
                GlobalContext.get().get<MusicDatabase>(),
                playlist.name,
                mutableListOf<Song>().apply {
                    // A song whose path no longer resolves is skipped, so a restored playlist can
                    // be shorter than the exported one. A playlist with no resolvable songs is
                    // still inserted, with an empty list.
                    playlist.songs.forEach { song ->
                        (SongsDelegate.INSTANCE as ISongs).path(context, song.path, true)?.let { add(it) }
                    }
                },
                playlist.dateAdded,
                playlist.dateModified
            )
        }
        // The broadcast is sent once, after every playlist has been inserted, and only on the
        // success path.
        BroadcastHelper.send(context, "player.phonograph.playlists_changed")
        return true
    }
}
