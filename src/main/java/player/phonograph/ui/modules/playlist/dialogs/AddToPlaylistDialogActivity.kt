/*
 * Shows a list whose first row makes a new playlist and whose later rows are the passed playlists,
 * and adds the passed songs to the playlist tapped. Both lists come from intent extras built by
 * create. A playlist row launches AddToPlaylistTask in the activity's lifecycleScope, with the
 * checkbox state read at the moment of the tap.
 */
package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import player.phonograph.model.Song
import player.phonograph.model.playlist.Playlist
import player.phonograph.plus.R

/**
 * Dialog adding the songs of the "songs" extra to one of the playlists of the "playlists" extra,
 * or, through "New playlist…", to a new one made in [CreatePlaylistDialogActivity].
 */
class AddToPlaylistDialogActivity : AppCompatActivity() {

    lateinit var songs: List<Song>
    lateinit var playlists: List<Playlist>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list, and the dialog then shows only the new-playlist
        // row.
        songs = IntentCompat.getParcelableArrayListExtra(intent, "songs", Song::class.java).orEmpty()
        playlists = IntentCompat.getParcelableArrayListExtra(intent, "playlists", Playlist::class.java).orEmpty()
        setContentView(R.layout.dialog_add_to_playlist)
        val skipExisting = findViewById<CheckBox>(R.id.add_to_playlist_skip_existing)
        // The new-playlist row takes position 0, so row n is playlists[n - 1]; position 2 is the
        // second playlist.
        val names = listOf(getString(R.string.add_to_playlist_new)) + playlists.map { it.name }
        val list = findViewById<ListView>(R.id.add_to_playlist_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        list.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                // The add dialog finishes after starting the create dialog, so only the latter remains.
                startActivity(CreatePlaylistDialogActivity.create(this, songs))
                finish()
            } else {
                // The task runs in lifecycleScope, so it is cancelled if this activity is
                // destroyed first.
                lifecycleScope.launch(block = AddToPlaylistTask(playlists[position - 1], skipExisting.isChecked, this, this, null))
            }
        }
    }

    companion object {
        /**
         * Copies both lists into ArrayList, the type Intent's parcelable-list extras take.
         */
        @JvmStatic
        fun create(context: Context, songs: List<Song>, playlists: List<Playlist>): Intent =
            Intent(context, AddToPlaylistDialogActivity::class.java)
                .putParcelableArrayListExtra("songs", ArrayList(songs))
                .putParcelableArrayListExtra("playlists", ArrayList(playlists))
    }
}
