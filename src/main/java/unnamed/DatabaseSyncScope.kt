package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import player.phonograph.repo.room.MusicDatabase

/**
 * A [database] with the [scope] its syncs run in; [MediaStoreChangeReceiver] syncs it when
 * MediaStore changes.
 */
class DatabaseSyncScope(@JvmField val database: MusicDatabase, @JvmField val scope: CoroutineScope) {

    /** Syncs [database] from MediaStore in [scope], when the library is read from the database. */
    fun launchSync(context: Context): Job = scope.launch {
        if (MusicLibrarySettings.useDatabase(context)) MusicLibrarySync.refresh(context, database)
    }
}
