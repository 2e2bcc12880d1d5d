package unnamed

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import player.phonograph.repo.room.MusicDatabase

/** Broadcast locally when a sync changed the app's database, so that lists read from it reload. */
const val ACTION_DATABASE_SYNCED = "player.phonograph.database_synced"

/**
 * A [database] with the [scope] its syncs run in; [MediaStoreChangeReceiver] syncs it when
 * MediaStore changes.
 */
class DatabaseSyncScope(@JvmField val database: MusicDatabase, @JvmField val scope: CoroutineScope) {

    /**
     * Syncs [database] from MediaStore in [scope], when the library is read from the database;
     * a sync that changed it is announced with [ACTION_DATABASE_SYNCED].
     */
    fun launchSync(context: Context): Job = scope.launch {
        if (MusicLibrarySettings.useDatabase(context)) {
            val result = MusicLibrarySync.refresh(context, database)
            if (result.updated > 0 || result.removed > 0) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_DATABASE_SYNCED))
            }
        }
    }
}
