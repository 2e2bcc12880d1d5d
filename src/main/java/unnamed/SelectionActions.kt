package unnamed

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.Song
import player.phonograph.model.playlist.Playlist
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity
import player.phonograph.ui.modules.tag.MultiTagBrowserActivity

// The entries of the selection menu that SongSelectionMenu adds; each ends the selection.

/** The songs of the selected [items], read in the background. */
private suspend fun selectedSongs(context: Context, items: List<Any?>): List<Song> =
    withContext(Dispatchers.IO) { items.flatMap { FocusUtils.getSongsForItem(it, context.applicationContext) } }

/**
 * An entry on the songs of the selected items: [kind] 0 plays them, 1 plays them next, 2 plays them
 * shuffled, 3 adds them to the playing queue, 4 to a playlist, 5 opens the batch tag editor.
 */
class SongActionListener(
    private val context: Context,
    private val controller: PlaybackSession,
    private val host: Context,
    private val kind: Int,
) : (MenuItem) -> Any? {

    override fun invoke(item: MenuItem): Any? {
        val items = ArrayList(controller.selection)
        val activity = controller.resource
        activity.lifecycleScope.launch {
            val songs = selectedSongs(context, items)
            when (kind) {
                0 -> MusicPlayerRemote.playNow(songs, 0, shuffle = false)
                1 -> MusicPlayerRemote.playNext(songs)
                2 -> playShuffled(songs)
                3 -> MusicPlayerRemote.enqueue(songs)
                4 -> addToPlaylist(activity, songs)
                else -> if (songs.isNotEmpty()) MultiTagBrowserActivity.launch(host, songs.map { it.data })
            }
        }
        controller.clearSelection()
        return true
    }
}

/**
 * The entries on the selected playlists. Built with the playlists last: "Delete from device" deletes
 * the selected playlists (the dialog that clears smart ones), or, with none selected, the selected
 * items' songs. Built with the playlists third: saves them as M3U files.
 */
class PlaylistActionListener private constructor(
    private val context: Context,
    private val controller: PlaybackSession,
    private val host: Context,
    private val playlists: List<Playlist>,
    private val save: Boolean,
) : (MenuItem) -> Any? {

    constructor(context: Context, controller: PlaybackSession, host: Context, playlists: List<Playlist>) :
        this(context, controller, host, playlists, false)

    constructor(context: Context, controller: PlaybackSession, playlists: List<Playlist>, host: Context) :
        this(context, controller, host, playlists, true)

    override fun invoke(item: MenuItem): Any? {
        val activity = controller.resource
        when {
            save -> activity.startActivity(
                Intent(host, CreatePlaylistDialogActivity::class.java)
                    .putExtra("user_action", CreatePlaylistDialogActivity.ACTION_SAVE_PLAYLISTS)
                    .putExtra("playlist", ArrayList(playlists))
            )
            playlists.isNotEmpty() -> activity.startActivity(ClearPlaylistDialogActivity.create(host, playlists))
            else -> {
                val items = ArrayList(controller.selection)
                activity.lifecycleScope.launch { showAddDeleteDialog(activity, selectedSongs(context, items)) }
            }
        }
        controller.clearSelection()
        return true
    }
}

/** "Select all" ([kind] 6): selects every item of the list, as [SongSelectionMenu]'s last mode does. */
class SelectAllListener(private val context: Context, private val controller: PlaybackSession, private val kind: Int) : (MenuItem) -> Any? {
    override fun invoke(item: MenuItem): Any? = SongSelectionMenu(controller, kind).invoke(item)
}
