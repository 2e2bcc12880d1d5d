/*
 * Builds coroutine blocks that show a DatabaseDialog titled by a string resource, sync the music
 * library against the MusicDatabase taken from Koin's global container with that dialog as host,
 * and then dismiss the dialog.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase

internal fun FragmentActivity.rebuildDatabaseTask(): suspend CoroutineScope.() -> Unit = {
    val host = DatabaseDialog(this@rebuildDatabaseTask, R.string.action_rebuild_database).also { it.show() }
    MusicLibrarySync.rebuild(
        applicationContext,
        database = GlobalContext.get().get<MusicDatabase>(),
        host = host
    )
    host.dismiss()
}

/**
 * Same sequence as the rebuild task, but it calls refresh with clean = true.
 */
internal fun FragmentActivity.refreshDatabaseTask(): suspend CoroutineScope.() -> Unit = {
    val host = DatabaseDialog(this@refreshDatabaseTask, R.string.action_refresh_database).also { it.show() }
    MusicLibrarySync.refresh(
        applicationContext,
        database = GlobalContext.get().get<MusicDatabase>(),
        host = host,
        clean = true
    )
    host.dismiss()
}
