package player.phonograph.ui.modules.playlist.dialogs

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.PlaylistDeleter

/**
 * "Delete through the system" in [ClearPlaylistDialogActivity]: as [ClearPlaylistJob], but playlist
 * files are deleted as documents of the folders the user granted in the system's picker.
 */
class ClearPlaylistAlternateJob(
    private val activity: ClearPlaylistDialogActivity,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ClearPlaylistJob.deleteAll(activity, context) { playlist, _ -> PlaylistDeleter(playlist, 1).delete(context) }
    }
}
