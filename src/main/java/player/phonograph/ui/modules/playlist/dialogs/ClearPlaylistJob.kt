/*
 * Deletes or clears the playlists chosen in the clear dialog. Each playlist goes by its location
 * kind: file playlists go to a deletion function the caller passes in, and all others go to
 * PlaylistDeleter. Any playlist whose deletion returns false is collected as failed. The
 * companion's deleteAll is shared with ClearPlaylistAlternateJob, while invoke supplies the direct
 * file deletion. Once every playlist has been tried, one toast names the failures, a
 * playlists-changed signal is sent and the dialog closes.
 */
package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import android.provider.MediaStore
import android.widget.Toast
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.plus.R
import unnamed.PlaylistDeleter
import unnamed.sendPlaylistsChanged

/**
 * Delete in [ClearPlaylistDialogActivity]: deletes database playlists, clears smart playlists and
 * deletes playlist files directly (with MediaStore's entry), then reports those that failed and
 * closes the dialog.
 */
class ClearPlaylistJob(
    private val activity: ClearPlaylistDialogActivity,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        deleteAll(activity, context) { playlist, location ->
            withContext(Dispatchers.IO) {
                // Only a positive MediaStore id has a row to remove; with an id of zero or less,
                // only the file itself is deleted.
                if (location.mediastoreId > 0) {
                    context.contentResolver.delete(
                        MediaStore.Audio.Playlists.getContentUri(location.volume), "_id = ?", arrayOf(location.mediastoreId.toString())
                    )
                }
                // The lambda's result is File.delete's alone, so the playlist counts as deleted
                // only if the file was removed; the row-deletion count is not used.
                File(location.path).delete()
            }
        }
    }

    companion object {
        /** Deletes or clears every playlist of [activity], files through [deleteFile]. */
        suspend fun deleteAll(
            activity: ClearPlaylistDialogActivity,
            context: Context,
            deleteFile: suspend (Playlist, FilePlaylistLocation) -> Boolean,
        ) {
            // filterNot keeps the playlists whose deletion returned false, and each is tried in
            // list order, one after another. For example, with three playlists where only the
            // second fails, failed holds just the second.
            val failed = activity.playlists.filterNot { playlist ->
                when (val location = playlist.location) {
                    is FilePlaylistLocation -> deleteFile(playlist, location)
                    is DatabasePlaylistLocation -> PlaylistDeleter(playlist, 0).delete(context)
                    else -> PlaylistDeleter(playlist, 2).delete(context)
                }
            }
            // When nothing failed, no toast is shown.
            if (failed.isNotEmpty()) {
                val names = failed.joinToString { it.name }
                Toast.makeText(context, context.getString(R.string.clear_playlists_failed, names), Toast.LENGTH_LONG).show()
            }
            // This is sent even after failures, because the playlists that did succeed have
            // changed.
            sendPlaylistsChanged(context)
            activity.finish()
        }
    }
}
