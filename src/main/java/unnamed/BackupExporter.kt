package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.serialization.json.Json
import okio.Buffer
import okio.buffer
import okio.sink
import org.koin.core.context.GlobalContext
import player.phonograph.model.backup.BackupItem
import player.phonograph.model.backup.BackupItemExecutor
import player.phonograph.model.backup.BackupManifestFile
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Writes a backup: a zip holding one file per item and the [BackupManifestFile] that names them
 * ([BackupUtils.MANIFEST]).
 */
object BackupExporter {

    /** Writes [items] to [stream]; an item with nothing to export is left out of the archive. */
    suspend fun exportBackup(context: Context, items: List<*>, stream: OutputStream) {
        val zip = ZipOutputStream(stream)
        val files = LinkedHashMap<BackupItem, String>()
        for (item in items.filterIsInstance<BackupItem>()) {
            val source = BackupUtils.executor(item)?.export(context) ?: continue
            val name = BackupUtils.fileName(item)
            zip.putNextEntry(ZipEntry(name))
            source.buffer().use { it.readAll(zip.sink()) }
            zip.closeEntry()
            files[item] = name
        }
        zip.putNextEntry(ZipEntry(BackupUtils.MANIFEST))
        zip.write(Json.encodeToString(BackupManifestFile.serializer(), BackupManifestFile(files)).toByteArray())
        zip.closeEntry()
        zip.finish()
    }
}

/** Reads backups and restores their items. */
object BackupUtils {

    const val MANIFEST = "manifest.json"

    /** The handler of [item]; null for the items that this program keeps nowhere it could restore. */
    @JvmStatic
    fun executor(item: BackupItem): BackupItemExecutor? = when (item) {
        BackupItem.Settings -> SettingsBackup
        BackupItem.PlayingQueues -> PlayingQueueBackup.INSTANCE
        BackupItem.Favorites -> FavoritesBackupHandler
        BackupItem.InternalPlaylists -> InternalPlaylistBackup
        BackupItem.HistoryDatabase -> DatabaseBackup("history.db") { GlobalContext.get().get<HistoryDbHelper>() }
        BackupItem.SongPlayCountDatabase -> DatabaseBackup("song_play_count.db") { GlobalContext.get().get<ContextHelper>() }
        BackupItem.PathFilter -> PathFilterBackupHandler.instance
        BackupItem.PathFilterDatabase -> DatabaseBackup("path_filter.db", PathFilterStore::changed) { GlobalContext.get().get<PathFilterDbHelper>() }
        BackupItem.MainDatabase, BackupItem.PlayingQueuesDatabase, BackupItem.FavoriteDatabase -> null
    }

    fun fileName(item: BackupItem): String = item.name + if (item.name.endsWith("Database")) ".db" else ".json"

    /** The files of the backup at [source] by name; empty when it is no zip or can't be read. */
    private fun entries(context: Context, source: Uri): Map<String, ByteArray> = try {
        context.contentResolver.openInputStream(source)?.use { entries(it) }.orEmpty()
    } catch (e: Exception) {
        QueueSongHelper.logError(context, "BackupUtils", "Failed to read $source", e)
        emptyMap()
    }

    private fun entries(stream: InputStream): Map<String, ByteArray> {
        val zip = ZipInputStream(stream)
        return buildMap {
            while (true) {
                val entry = zip.nextEntry ?: break
                put(entry.name, zip.readBytes())
            }
        }
    }

    /** The backup's table of contents; null when [source] holds none that can be read. */
    @JvmStatic
    fun readManifest(context: Context, source: Uri): BackupManifestFile? {
        val manifest = entries(context, source)[MANIFEST] ?: return null
        return try {
            Json.decodeFromString(BackupManifestFile.serializer(), String(manifest))
        } catch (e: Exception) {
            QueueSongHelper.logError(context, "BackupUtils", "Failed to read the manifest of $source", e)
            null
        }
    }

    /**
     * Restores [items] of the backup at [source], in the order of [BackupItem]; returns the items
     * that were restored, each other one having been refused (missing, unreadable or not offered).
     */
    suspend fun importBackup(context: Context, source: Uri, items: Collection<BackupItem>): List<BackupItem> {
        val manifest = readManifest(context, source) ?: return emptyList()
        val files = entries(context, source)
        return items.sorted().filter { item ->
            val content = manifest.files[item]?.let { files[it] } ?: return@filter false
            executor(item)?.import(context, Buffer().write(content)) == true
        }
    }
}
