package player.phonograph.model.backup

import android.content.Context
import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.Buffer
import okio.Source
import okio.buffer
import unnamed.QueueSongHelper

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

    /*
     * The JSON files of the items: the backup branch (importData / exportData) of the first
     * commit's AbstractBackupHandler, a merged class that stays in src/pending.
     */

    /**
     * Reads the whole source as UTF-8 and closes it. Read and decode failures are reported
     * separately, and both return null.
     */
    fun <T> importBackup(context: Context, serializer: KSerializer<T>, source: Source, name: String?): T? =
        try {
            val content = source.buffer().use { it.readUtf8() }
            try {
                Json.decodeFromString(serializer, content)
            } catch (e: SerializationException) {
                QueueSongHelper.reportError(context, "BackupItemExecutor", "Failed to read $name Backup!", e)
                null
            }
        } catch (e: IOException) {
            QueueSongHelper.reportError(context, "BackupItemExecutor", "Failed to import $name!", e)
            null
        }

    /**
     * Returns null after a serialization failure or empty output.
     */
    fun <T> exportBackup(context: Context, dataSerializer: KSerializer<T>, data: T, outputFilename: String?): Source? {
        val content: String? = try {
            Json.encodeToString(dataSerializer, data)
        } catch (e: SerializationException) {
            QueueSongHelper.reportError(context, "BackupItemExecutor", "Failed to serialize $outputFilename!", e)
            null
        }
        // An empty string counts as nothing to export, so no buffer is made.
        if (content.isNullOrEmpty()) {
            QueueSongHelper.reportError(context, "BackupItemExecutor", "No content for exporting $outputFilename!")
            return null
        }
        return Buffer().writeString(content, Charsets.UTF_8)
    }
}
