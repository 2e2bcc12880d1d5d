package unnamed

import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.Genre

/**
 * A genre screen's menu entry, as [GenrePlaybackAction] builds it: reads [genre]'s songs in
 * [activity]'s lifecycle, then [kind] 0 plays them shuffled, 1 plays them next, 2 plays them.
 */
class GenreAction(private val activity: ComponentActivity, private val genre: Genre, private val kind: Int) : (MenuItem) -> Boolean {

    override fun invoke(item: MenuItem): Boolean {
        val context = activity.applicationContext
        activity.lifecycleScope.launch {
            val songs = withContext(Dispatchers.IO) { FocusUtils.getSongsForItem(genre, context) }
            when (kind) {
                0 -> playShuffled(songs)
                1 -> MusicPlayerRemote.playNext(songs)
                else -> MusicPlayerRemote.playNow(songs, 0, shuffle = false)
            }
        }
        return true
    }
}
