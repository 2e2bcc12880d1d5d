/*
 * Restores black- and white-list path filters from a backup. import decodes the source as an
 * ExportedPathFilter and adds its blacklist to one PathFilterStore and its whitelist to another,
 * each on the IO dispatcher. The blacklist is written before the whitelist, and import returns
 * true only after both additions return.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Source
import player.phonograph.model.backup.BackupItemExecutor
import player.phonograph.model.backup.ExportedPathFilter

/**
 * Backup of black/white-list filters for file path
 */
class PathFilterBackupHandler(i: Int) : BackupItemExecutor {

    companion object {
        @JvmField
        val instance: PathFilterBackupHandler = PathFilterBackupHandler(2)
    }

    override suspend fun export(context: Context): Source? {
        return null
    }

    override suspend fun import(context: Context, source: Source): Boolean {
        // If importBackup yields null, import returns false before either store is touched.
        val backup: ExportedPathFilter = importBackup(
            context,
            ExportedPathFilter.serializer(),
            source,
            "PathFilter"
        ) ?: return false

        // The store built with true receives the blacklist, and the one built with false receives
        // the whitelist.
        val blacklistFlag = PathFilterStore(true)
        val blackList = backup.blacklist
        withContext(Dispatchers.IO) {
            blacklistFlag.addAll(context, blackList)
        }

        val whitelistFlag = PathFilterStore(false)
        val whiteLIst = backup.whitelist
        withContext(Dispatchers.IO) {
            whitelistFlag.addAll(context, whiteLIst)
        }

        return true
    }
}
