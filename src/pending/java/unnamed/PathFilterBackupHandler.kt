package unnamed

import android.content.Context
import player.phonograph.model.backup.ExportedPathFilter

/**
 * Backup of black/white-list filters for file path
 */
class PathFilterBackupHandler(i: Int) : AbstractBackupHandler(i) {

    companion object {
        @JvmField
        val instance: PathFilterBackupHandler = PathFilterBackupHandler(2)
    }

    override suspend fun export(context: Context): Any? {
        return null
    }

    override suspend fun import(context: Context, source: BackupSource): Boolean {
        val backup: ExportedPathFilter = importBackup(
            context,
            ExportedPathFilter.serializer(),
            source,
            "PathFilter"
        ) ?: return false

        // true selects the blacklist store and false the whitelist one.
        val blacklistFlag = PathFilterStore(true)
        val blackList = backup.blacklist
        // The blacklist is written fully before the whitelist.
        uj3.v0(hr0.g) {
            blacklistFlag.addAll(context, blackList)
        }

        val whitelistFlag = PathFilterStore(false)
        val whiteLIst = backup.whitelist
        uj3.v0(hr0.g) {
            whitelistFlag.addAll(context, whiteLIst)
        }

        return true
    }
}
