/*
 * Deletes a playlist in one of three ways, chosen by kind. Kind 0 removes a database playlist by
 * id. Kind 1 finds the playlist file through the document provider and deletes it. Any other kind
 * clears the store behind a virtual playlist, chosen by the location id. Every path returns false
 * instead of throwing when the playlist's location is not the type its branch expects.
 */
package unnamed

import android.content.Context
import android.provider.DocumentsContract
import org.koin.core.context.GlobalContext
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.model.repo.loader.IFavoriteTracks
import player.phonograph.repo.room.MusicDatabase

class PlaylistDeleter(val playlist: Playlist, val kind: Int) {

    suspend fun delete(context: Context): Boolean {

        when (kind) {
            0 -> {
                // The kind and the location type must agree. For example, kind 0 with a file-based
                // playlist fails the cast and returns false.
                val location = (playlist as? Playlist)?.location as? DatabasePlaylistLocation
                    ?: return false
                return PlaylistEditor.deletePlaylist(GlobalContext.get().get<MusicDatabase>(), location.id)
            }
            1 -> {
                val location = (playlist as? Playlist)?.location as? FilePlaylistLocation
                    ?: return false
                val path = location.path
                // Only the first located document is deleted. If the path resolves to nothing,
                // nothing is deleted and the result is false.
                val result = DocumentFileUtils.locatePlaylistFile(context, listOf(path))
                val uri = result.firstOrNull() ?: return false

                return DocumentsContract.deleteDocument(context.contentResolver, uri)
            }
            else -> {
                val location = (playlist as? Playlist)?.location as? VirtualPlaylistLocation
                    ?: return false

                // Only ids 2, 8 and 16 are handled. Id 8 empties the recent_history table and id
                // 16 empties the song_play_count table, each through its own helper's writable
                // database. Any other id reports false.
                return when (location.id) {
                    2 -> {
                        (FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).clearAll(context)
                    }
                    8 -> {
                        // The result is true only when at least one row was removed. An already
                        // empty table therefore reports false, even though the table ends up
                        // cleared.
                        GlobalContext.get().get<HistoryDbHelper>()
                            .writableDatabase
                            .delete("recent_history", null, null).let { deleted ->
                                deleted > 0
                            }
                    }
                    16 -> {
                        GlobalContext.get().get<ContextHelper>()
                            .writableDatabase
                            .delete("song_play_count", null, null).let { deleted ->
                                deleted > 0
                            }
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
}
