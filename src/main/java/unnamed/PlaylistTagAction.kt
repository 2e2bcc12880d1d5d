package unnamed

import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import player.phonograph.model.playlist.Playlist
import player.phonograph.ui.modules.tag.MultiTagBrowserActivity

/**
 * The playlist screen's tag editor entry ([kind] 3, the one the first commit builds): opens the
 * batch tag editor on [playlist]'s songs, when it has any.
 */
class PlaylistTagAction(private val activity: FragmentActivity, private val playlist: Playlist, kind: Int) : (MenuItem) -> Any? {
    override fun invoke(item: MenuItem): Any? {
        activity.lifecycleScope.launch {
            val songs = estimatePlaylistReader(playlist, false).allSongs(activity)
            if (songs.isNotEmpty()) MultiTagBrowserActivity.launch(activity, songs.map { it.data })
        }
        return true
    }
}
