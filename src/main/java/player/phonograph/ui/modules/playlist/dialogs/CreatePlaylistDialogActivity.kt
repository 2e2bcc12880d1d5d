package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import player.phonograph.model.Song
import player.phonograph.model.playlist.Playlist
import player.phonograph.plus.R
import unnamed.CreatePlaylistClickListener

/**
 * Dialog of two uses, told apart by the "user_action" extra. With the "songs" extra (31) it asks
 * for a name, then creates a playlist holding those songs in their order: a database playlist, or
 * an M3U file when "Save as M3U file" is checked; a blank name is refused. With the "playlist"
 * extra, a list of playlists (14), it saves each of them as an M3U file. Cancel closes without
 * doing anything.
 */
class CreatePlaylistDialogActivity : AppCompatActivity() {

    lateinit var nameField: EditText
    lateinit var asFile: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_create_playlist)
        nameField = findViewById(R.id.create_playlist_name)
        asFile = findViewById(R.id.create_playlist_as_file)
        val savesPlaylists = intent.getIntExtra("user_action", ACTION_CREATE_FROM_SONGS) == ACTION_SAVE_PLAYLISTS
        if (savesPlaylists) {
            findViewById<android.widget.TextView>(R.id.create_playlist_title).setText(R.string.save_playlists_title)
            nameField.visibility = View.GONE
            asFile.visibility = View.GONE
        }
        findViewById<View>(R.id.create_playlist_cancel).setOnClickListener(CreatePlaylistClickListener(this, 0))
        findViewById<View>(R.id.create_playlist_save).setOnClickListener(CreatePlaylistClickListener(this, if (savesPlaylists) 1 else 2))
    }

    /** The songs of the "songs" extra, read back as a list whichever way it was parceled. */
    @Suppress("DEPRECATION")
    val songs: List<Song>
        get() = (intent.extras?.get("songs") as? List<*>).orEmpty().filterIsInstance<Song>()

    /** The playlists of the "playlist" extra. */
    @Suppress("DEPRECATION")
    val playlists: List<Playlist>
        get() = (intent.extras?.get("playlist") as? List<*>).orEmpty().filterIsInstance<Playlist>()

    companion object {
        /** Referenced by the first commit's click listener; holds nothing. */
        const val `$r8$clinit` = 0

        /** Sent after a playlist was created, so that playlist lists reload. */
        const val PLAYLISTS_CHANGED = unnamed.PLAYLISTS_CHANGED

        /** The "user_action" callers pass when creating a playlist from songs. */
        const val ACTION_CREATE_FROM_SONGS = 31

        /** The "user_action" callers pass when saving playlists as files. */
        const val ACTION_SAVE_PLAYLISTS = 14

        /** Opens the dialog for a new playlist holding [songs], as the app's callers do. */
        @JvmStatic
        fun create(context: Context, songs: List<Song>): Intent =
            Intent(context, CreatePlaylistDialogActivity::class.java)
                .putExtra("user_action", ACTION_CREATE_FROM_SONGS)
                .putExtra("songs", ArrayList(songs))
    }
}
