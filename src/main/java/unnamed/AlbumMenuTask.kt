package unnamed

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.Album
import player.phonograph.ui.modules.tag.MultiTagBrowserActivity

/**
 * The work of an album screen's menu entry ([AlbumMenuClickHandler]) on [album]'s songs, read
 * first: [kind] 0 to 4 as [playSongs], 5 offers to delete them from the device ([activity]'s dialog),
 * 6 opens the batch tag editor on them.
 */
class AlbumMenuTask(
    private val album: Album,
    private val owner: LifecycleOwner,
    private val activity: FragmentActivity?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(album: Album, owner: ComponentActivity, completion: Continuation<Unit>?, kind: Int) :
        this(album, owner, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val host = activity ?: owner as ComponentActivity
        val songs = withContext(Dispatchers.IO) { FocusUtils.getSongsForItem(album, host.applicationContext) }
        when (kind) {
            5 -> showAddDeleteDialog(host, songs)
            6 -> if (songs.isNotEmpty()) MultiTagBrowserActivity.launch(host, songs.map { it.data })
            else -> playSongs(host, songs, kind)
        }
    }
}
