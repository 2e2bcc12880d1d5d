package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase
import unnamed.DatabasePlaylistWriter

/**
 * Dialog asking for a name, then creating a database playlist holding the songs of the "songs"
 * extra, in their order. A blank name is refused; Cancel closes without creating anything.
 */
class CreatePlaylistDialogActivity : AppCompatActivity() {

    private lateinit var nameField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_create_playlist)
        nameField = findViewById(R.id.create_playlist_name)
        findViewById<View>(R.id.create_playlist_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.create_playlist_save).setOnClickListener { save(it) }
    }

    private fun save(button: View) {
        val name = nameField.text.toString().trim()
        if (name.isEmpty()) {
            nameField.error = getString(R.string.create_playlist_err_empty_name)
            return
        }
        val songs = songsOf(intent)
        button.isEnabled = false // one playlist per dialog, even when Save is tapped twice
        lifecycleScope.launch {
            val now = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                DatabasePlaylistWriter.insertPlaylist(GlobalContext.get().get<MusicDatabase>(), name, songs, now, now)
            }
            sendBroadcast(Intent(PLAYLISTS_CHANGED).setPackage(packageName))
            Toast.makeText(this@CreatePlaylistDialogActivity, getString(R.string.create_playlist_created, name), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    companion object {
        /** Sent after a playlist was created, so that playlist lists reload. */
        const val PLAYLISTS_CHANGED = "player.phonograph.playlists_changed"

        /** The "user_action" callers pass when creating a playlist from songs. */
        const val ACTION_CREATE_FROM_SONGS = 31

        /** Opens the dialog for a new playlist holding [songs], as the app's callers do. */
        @JvmStatic
        fun create(context: Context, songs: List<Song>): Intent =
            Intent(context, CreatePlaylistDialogActivity::class.java)
                .putExtra("user_action", ACTION_CREATE_FROM_SONGS)
                .putExtra("songs", ArrayList(songs))

        /** Callers put the songs as an ArrayList extra, read back as a list whichever way it was parceled. */
        @Suppress("DEPRECATION")
        private fun songsOf(intent: Intent): List<Song> =
            (intent.extras?.get("songs") as? List<*>).orEmpty().filterIsInstance<Song>()
    }
}
