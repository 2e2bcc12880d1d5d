package unnamed

import androidx.activity.ComponentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.Artist
import player.phonograph.ui.modules.tag.MultiTagBrowserActivity

/**
 * The work of an artist's menu entry ([ArtistMenuListener]) on [artist]'s songs, read first:
 * [kind] 0 to 4 as [playSongs], 5 opens the batch tag editor on them, 6 offers to delete them from
 * the device.
 */
class ArtistCoroutine(
    private val artist: Artist,
    private val activity: ComponentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val songs = withContext(Dispatchers.IO) { FocusUtils.getSongsForItem(artist, activity.applicationContext) }
        when (kind) {
            5 -> if (songs.isNotEmpty()) MultiTagBrowserActivity.launch(activity, songs.map { it.data })
            6 -> showAddDeleteDialog(activity, songs)
            else -> playSongs(activity, songs, kind)
        }
    }
}
