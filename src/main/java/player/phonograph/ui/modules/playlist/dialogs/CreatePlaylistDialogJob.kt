package player.phonograph.ui.modules.playlist.dialogs

import android.net.Uri
import android.os.Environment
import android.widget.Toast
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase
import unnamed.DatabasePlaylistWriter
import unnamed.sendPlaylistsChanged
import unnamed.writeSongs

/**
 * Save in [CreatePlaylistDialogActivity]: creates the playlist named in its field, with its songs,
 * then closes it. A blank name is refused and the dialog stays open.
 */
class CreatePlaylistDialogJob(
    private val activity: CreatePlaylistDialogActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val name = activity.nameField.text.toString().trim()
        if (name.isEmpty()) {
            activity.nameField.error = activity.getString(R.string.create_playlist_err_empty_name)
            return
        }
        val songs = activity.songs
        activity.findViewById<android.view.View>(R.id.create_playlist_save).isEnabled = false // one playlist per dialog
        val created = if (activity.asFile.isChecked) {
            writeSongs(activity, Uri.fromFile(playlistFile(name)), songs)
        } else {
            val now = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                DatabasePlaylistWriter.insertPlaylist(GlobalContext.get().get<MusicDatabase>(), name, songs, now, now)
            }
            sendPlaylistsChanged(activity)
            true
        }
        val message = if (created) activity.getString(R.string.create_playlist_created, name)
        else activity.getString(R.string.err_could_not_create_playlist)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity.finish()
    }

    companion object {
        /** The M3U file of a playlist named [name], in the Playlists folder of the shared music folder. */
        fun playlistFile(name: String): File =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Playlists/$name.m3u")
                .also { it.parentFile?.mkdirs() }
    }
}
