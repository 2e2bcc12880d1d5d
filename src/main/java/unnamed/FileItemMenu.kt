package unnamed

import android.content.Context
import android.view.Menu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.Song
import player.phonograph.model.file.FileItem
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.plus.R

/** The songs of a file browser entry (what FileItemActionTask and FileItemLoader act on). */
object FileItemSongs {
    /** A song's file: that song; another audio file: the library's song at its path; a folder: the library's songs below it. */
    suspend fun listSongs(item: FileItem, context: Context): List<Song> = withContext(Dispatchers.IO) {
        val songs = SongsDelegate.INSTANCE as ISongs
        when (val content = item.content) {
            is FileItem.SongContent -> listOf(content.song)
            is FileItem.FolderContent -> songs.searchByPath(context, item.path + "/").filter { it.data.startsWith(item.path + "/") }
            else -> listOfNotNull(songs.path(context, item.path, true))
        }
    }
}

/** Replaces the queue by these songs and plays them. */
fun List<Song>.playOnce(): Boolean = MusicPlayerRemote.playNow(this)

/** Adds these songs to the end of the queue. */
fun List<Song>.queueSongs(): Boolean = MusicPlayerRemote.enqueue(this)

/** Queues these songs right after the current one. */
fun List<Song>.playNext(): Boolean = MusicPlayerRemote.playNext(this)

/**
 * The files page's row menu (FileBrowserFragment2's menu source): play, play next, add to playing
 * queue and, for a file, share, each run by [FileItemActionTask]; add to playlist and delete from
 * device, run by [FileItemLoader]; add to blacklist.
 */
object FileItemMenu : MenuProvider {
    override fun populateMenu(menu: Menu, activity: FragmentActivity, item: FileItem) {
        fun add(id: Int, label: Int, variant: Int) = menu.add(Menu.NONE, id, Menu.NONE, label).setOnMenuItemClickListener {
            activity.lifecycleScope.launch { FileItemActionTask(item, activity, variant).run(this) }
            true
        }
        add(R.id.action_play, R.string.action_play, 1)
        add(R.id.action_play_next, R.string.action_play_next, 3)
        add(R.id.action_add_to_playing_queue, R.string.action_add_to_playing_queue, 2)
        // The song-list actions on the same songs, run by FileItemLoader.
        fun load(id: Int, label: Int, variant: Int) = menu.add(Menu.NONE, id, Menu.NONE, label).setOnMenuItemClickListener {
            activity.lifecycleScope.launch { FileItemLoader(item, activity, activity, variant).invoke(this) }
            true
        }
        load(R.id.action_add_to_playlist, R.string.action_add_to_playlist, 0)
        load(R.id.action_delete, R.string.action_delete_from_device, 1)
        if (!item.isDirectory) add(Menu.NONE, R.string.action_share, 0)
        // The path filter's "from the file menus": the entry's folder, or one above it.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.action_add_to_black_list).setOnMenuItemClickListener {
            showMessage(activity, if (item.isDirectory) item.path else item.file.parent.orEmpty())
            true
        }
    }
}
