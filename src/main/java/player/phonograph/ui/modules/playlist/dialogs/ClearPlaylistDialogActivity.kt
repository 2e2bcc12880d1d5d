package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import java.io.File
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.plus.R
import unnamed.ClearPlaylistAction

/**
 * Dialog deleting the playlists of the "playlists" extra: database playlists and playlist files are
 * deleted, smart playlists (favorites, history, my top tracks) are cleared. Deleting a file in a
 * folder the app can't write to needs access to all files: the dialog then offers to grant it, or to
 * delete the files through the folders the user granted in the system's picker.
 */
class ClearPlaylistDialogActivity : AppCompatActivity() {

    lateinit var playlists: List<Playlist>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playlists = IntentCompat.getParcelableArrayListExtra(intent, "playlists", Playlist::class.java).orEmpty()
        setContentView(R.layout.dialog_clear_playlists)
        findViewById<TextView>(R.id.clear_playlists_names).text = playlists.joinToString("\n") { it.name }
        // A file whose folder the app can't write to can't be deleted without access to all files.
        val needsPermission = playlists.any { (it.location as? FilePlaylistLocation)?.path?.let { path -> File(path).parentFile?.canWrite() != true } == true }
        findViewById<View>(R.id.clear_playlists_permission).visibility = if (needsPermission) View.VISIBLE else View.GONE
        findViewById<View>(R.id.clear_playlists_grant).setOnClickListener { ClearPlaylistAction(this, this, 0).invoke() }
        findViewById<View>(R.id.clear_playlists_delete).setOnClickListener { ClearPlaylistAction(this, this, 1).invoke() }
        findViewById<View>(R.id.clear_playlists_through_system).setOnClickListener { ClearPlaylistAction(this, this, 2).invoke() }
        findViewById<View>(R.id.clear_playlists_cancel).setOnClickListener { finish() }
    }

    fun closeDialog() = finish()

    companion object {
        @JvmStatic
        fun create(context: Context, playlists: List<Playlist>): Intent =
            Intent(context, ClearPlaylistDialogActivity::class.java).putParcelableArrayListExtra("playlists", ArrayList(playlists))
    }
}
