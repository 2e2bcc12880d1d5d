package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import player.phonograph.model.file.FileItem

// Loads the songs of a file item, then hands them to one of two song list actions chosen by variant.
class FileItemLoader(
    private val item: FileItem,
    private val context: Context,
    private val appContext: Context,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Songs are listed with the given context, while the chosen action receives appContext.
        val songs = FileItemSongs.listSongs(item, context)
        // Only variant 0 selects the primary action; every other value, negatives included,
        // selects the secondary one.
        return when (variant) {
            0 -> addToPlaylist(appContext as FragmentActivity, songs)
            else -> showAddDeleteDialog(appContext, songs)
        }
    }
}
