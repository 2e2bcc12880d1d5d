package player.phonograph.model.backup

import android.content.Context
import okio.Source

/**
 * Exports and restores the data of one [BackupItem].
 */
interface BackupItemExecutor {

    /**
     * @return the content to store for this item, or null if there is nothing to export or it failed
     */
    suspend fun export(context: Context): Source?

    /**
     * Replaces the current data with the backup read from [source].
     * @return false if the backup could not be read; current data is then left untouched
     */
    suspend fun import(context: Context, source: Source): Boolean
}
