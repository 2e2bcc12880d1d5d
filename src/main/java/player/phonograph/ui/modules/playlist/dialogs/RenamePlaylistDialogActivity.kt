/*
 * Renames one playlist through a small dialog. onCreate reads the playlist from the intent and
 * prefills the field with its current name. Save calls rename, which trims and checks the name on
 * the main thread, then launches a coroutine that asks for a PlaylistWriter and renames through
 * it. On success a playlists-changed signal is sent and the dialog closes. A failure, or a
 * playlist with no writer, leaves the dialog open with a toast, so the user can retry or cancel.
 */
package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistWriter
import player.phonograph.plus.R
import unnamed.estimatePlaylistReader
import unnamed.sendPlaylistsChanged

/**
 * Dialog renaming the playlist of the "playlist" extra (a database playlist, or a playlist file,
 * which keeps its folder and extension). A blank name is refused; Cancel closes without renaming.
 */
class RenamePlaylistDialogActivity : AppCompatActivity() {

    private lateinit var nameField: EditText
    private lateinit var playlist: Playlist

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no playlist in the intent, onCreate returns right after finish, before any layout
        // or listener exists, so nameField is never set.
        playlist = IntentCompat.getParcelableExtra(intent, "playlist", Playlist::class.java) ?: return finish()
        setContentView(R.layout.dialog_rename_playlist)
        nameField = findViewById(R.id.rename_playlist_name)
        // Because the field is prefilled, pressing Save without editing still renames to the same
        // name.
        nameField.setText(playlist.name)
        findViewById<View>(R.id.rename_playlist_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.rename_playlist_save).setOnClickListener { rename() }
    }

    private fun rename() {
        val name = nameField.text.toString().trim()
        // After trimming, a name of only spaces is empty too; the error appears on the field and
        // no coroutine starts.
        if (name.isEmpty()) {
            nameField.error = getString(R.string.create_playlist_err_empty_name)
            return
        }
        // The coroutine belongs to the activity's lifecycle and is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            val writer = estimatePlaylistReader(playlist, false) as? PlaylistWriter
            // A reader that is not a PlaylistWriter gives null here, and && then skips rename, so
            // the failure toast is shown.
            if (writer != null && writer.rename(this@RenamePlaylistDialogActivity, name)) {
                sendPlaylistsChanged(this@RenamePlaylistDialogActivity)
                finish()
            } else {
                Toast.makeText(this@RenamePlaylistDialogActivity, R.string.rename_playlist_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, playlist: Playlist): Intent =
            Intent(context, RenamePlaylistDialogActivity::class.java).putExtra("playlist", playlist)
    }
}
