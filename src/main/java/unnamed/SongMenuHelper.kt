package unnamed

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.ui.modules.artist.ArtistDetailActivity

/** What a song menu's items do (see [SongMenuAction] and [SongMenuBinder]). */
object SongMenuHelper {

    /** "Add to playing queue": [song] goes to the end of the queue. */
    @JvmStatic
    fun playSong(song: Song): Boolean = MusicPlayerRemote.enqueue(listOf(song))

    /** "Play next": [song] comes right after the current song. */
    @JvmStatic
    fun queueSong(song: Song): Boolean = MusicPlayerRemote.playNext(listOf(song))

    /**
     * A queue row's "remove from playing queue" (`DispatchLambda2` case 5, src/pending): removes
     * the entry at [binder]'s capacity, the row's position.
     */
    @JvmStatic
    fun removeFromPlayingQueue(binder: SongMenuBinder): Boolean {
        MusicPlayerRemote.removeFromQueue(binder.capacity)
        return true
    }

    /**
     * The song menu's "more" submenu (`ActionDispatcher2` case 1, src/pending): share, tag editor,
     * set as ringtone, add to blacklist and delete, titled from [resources], each running
     * [SongMenuItemAction] for [song] in [context].
     */
    @JvmStatic
    fun moreEntries(resources: Context, song: Song, context: Context): (MenuEvent) -> Unit = { event ->
        fun action(@StringRes label: Int, kind: Int) =
            FocusUtils.addMenuItem(event.contextHolder, resources.getString(label), SongMenuItemAction(song, context, kind))
        action(R.string.action_share, 1)
        action(R.string.action_tag_editor, 2)
        action(R.string.action_set_as_ringtone, 0)
        action(R.string.action_add_to_black_list, 7)
        action(R.string.action_delete_from_device, 8)
    }

    /**
     * The artist screen's "reset artist image" (`ActionDispatcher2` case 5, src/pending): a toast
     * (its text from [context]), then the screen's [ArtistDetailActivity.resetArtistImage] of
     * [artist]. Only the artist screen builds this entry ([ArtistActionItem]).
     */
    @JvmStatic
    fun resetArtistImage(activity: ComponentActivity, context: Context, artist: Artist): Boolean {
        Toast.makeText(activity, context.resources.getString(R.string.state_updating), Toast.LENGTH_SHORT).show()
        if (activity is ArtistDetailActivity) activity.lifecycleScope.launch { activity.resetArtistImage(artist) }
        return true
    }
}
