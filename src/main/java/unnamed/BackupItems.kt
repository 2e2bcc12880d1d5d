package unnamed

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okio.Buffer
import okio.Source
import okio.buffer
import org.koin.core.context.GlobalContext
import player.phonograph.model.backup.BackupItemExecutor
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.repo.room.entity.PlaylistEntity
import player.phonograph.repo.room.entity.PlaylistSongEntry
import java.io.File

/** Local broadcasts that the backup handlers send after they changed the library's lists. */
object BroadcastHelper {
    @JvmStatic
    fun send(context: Context, action: String) {
        LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(Intent(action))
    }
}

/** [FavoritesBackupHandler]'s broadcast. */
fun Context.sendBroadcast(action: String) = BroadcastHelper.send(this, action)

/** The pinned playlists (the database's `favorite_playlists`), as [FavoritesBackupHandler] reads and restores them. */
object PinnedPlaylistsDelegate {

    private val database: MusicDatabase get() = GlobalContext.get().get()

    /** Newest first; the type tells the kind (0 file, 1 database, 2 smart), as [PlaylistActionHandler.pinnedEntity] writes it. */
    suspend fun all(context: Context): List<Playlist> = database.favoriteDao().allPinned().map {
        val location = when (it.type) {
            0 -> FilePlaylistLocation(it.data, MediaStore.VOLUME_EXTERNAL, it.subId)
            1 -> DatabasePlaylistLocation(it.subId)
            else -> VirtualPlaylistLocation(it.subId.toInt())
        }
        Playlist(it.title, location)
    }

    suspend fun clearAll(context: Context) = database.favoriteDao().clearPinned()

    suspend fun add(context: Context, playlists: List<Playlist>) {
        for (playlist in playlists) database.favoriteDao().pin(PlaylistActionHandler.pinnedEntity(playlist))
    }
}

/** The playlists of the app's database, as [InternalPlaylistBackup] exports them. */
object PlaylistSource {

    private val database: MusicDatabase get() = GlobalContext.get().get()

    suspend fun all(context: Context): List<PlaylistEntity> = database.playlistDao().all()

    /** The songs of playlist [id] that the library holds, in their order. */
    suspend fun songsOf(id: Long): List<PlaylistSongEntry> = database.playlistDao().songs(id)
}

/**
 * The Settings item: every value of the default preferences file, in the tagged text form that
 * the first commit's `SettingsSerializer` (a merged class that stays in src/pending) writes and
 * reads: `"/B/true"`, `"/I/42"`, `"/L/…"`, `"/F/…"`, `"/S/text"`, a set as a list of `"/S/"`
 * strings. An item that can't be read is skipped.
 */
object SettingsBackup : BackupItemExecutor {

    override suspend fun export(context: Context): Source? {
        val values = PreferenceStore.preferences(context).all.mapValues { (_, value) ->
            when (value) {
                is String -> JsonPrimitive("/S/$value")
                is Boolean -> JsonPrimitive("/B/$value")
                is Int -> JsonPrimitive("/I/$value")
                is Long -> JsonPrimitive("/L/$value")
                is Float -> JsonPrimitive("/F/$value")
                is Set<*> -> JsonArray(value.map { JsonPrimitive("/S/$it") })
                else -> JsonNull
            }
        }
        return exportBackup(context, JsonObject.serializer(), JsonObject(values), "Settings")
    }

    override suspend fun import(context: Context, source: Source): Boolean {
        val backup = importBackup(context, JsonObject.serializer(), source, "Settings") ?: return false
        val editor = PreferenceStore.preferences(context).edit()
        for ((key, value) in backup) {
            if (!write(editor, key, value)) {
                QueueSongHelper.logError(context, "SettingsSerializer", "Setting `$key` is glitch: $value")
            }
        }
        editor.commit()
        // the night mode is set on the main thread, without waiting for it
        Handler(Looper.getMainLooper()).post { ThemeUtil.applyThemeSetting(context) }
        return true
    }

    private fun write(editor: android.content.SharedPreferences.Editor, key: String, value: JsonElement): Boolean {
        if (value is JsonArray) {
            editor.putStringSet(key, value.mapNotNull { (it as? JsonPrimitive)?.content?.takeIf { c -> c.length >= 3 }?.substring(3) }.toSet())
            return true
        }
        val content = (value as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return false
        if (content.length < 3 || content[0] != '/' || content[2] != '/') return false
        val payload = content.substring(3)
        when (content[1]) {
            'B' -> editor.putBoolean(key, payload.toBoolean())
            'I' -> editor.putInt(key, payload.toIntOrNull() ?: return false)
            'L' -> editor.putLong(key, payload.toLongOrNull() ?: return false)
            'F' -> editor.putFloat(key, payload.toFloatOrNull() ?: return false)
            'S' -> editor.putString(key, payload)
            else -> return false
        }
        return true
    }
}

/**
 * A database item: the file of one of the app's SQLite databases ([helper], named [name]),
 * copied whole. A restored file replaces the current one; [helper] opens it again when it is next
 * used, and [onRestored] tells who reads it.
 */
class DatabaseBackup(
    private val name: String,
    private val onRestored: (Context) -> Unit = {},
    private val helper: () -> SQLiteOpenHelper,
) : BackupItemExecutor {

    override suspend fun export(context: Context): Source? = withContext(Dispatchers.IO) {
        val copy = File(context.cacheDir, "backup_$name")
        copy.delete()
        helper().writableDatabase.execSQL("VACUUM INTO ?", arrayOf(copy.path))
        Buffer().write(copy.readBytes()).also { copy.delete() }
    }

    override suspend fun import(context: Context, source: Source): Boolean = withContext(Dispatchers.IO) {
        val bytes = source.buffer().use { it.readByteArray() }
        // an SQLite file starts with this header; anything else is refused and changes nothing
        if (!String(bytes, 0, minOf(16, bytes.size), Charsets.ISO_8859_1).startsWith("SQLite format 3")) return@withContext false
        val file = context.getDatabasePath(name)
        synchronized(helper()) {
            helper().close()
            for (suffix in listOf("-wal", "-shm", "-journal")) File(file.path + suffix).delete()
            file.writeBytes(bytes)
        }
        onRestored(context)
        true
    }
}
