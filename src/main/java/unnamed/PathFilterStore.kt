package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.GlobalContext
import player.phonograph.App
import player.phonograph.repo.room.MusicDatabase

/**
 * One list of the path filter: folders whose songs leave the library ([blacklist] true) or, when
 * it holds any, the only folders whose songs the library keeps (the whitelist). Both lists live in
 * `path_filter.db` ([PathFilterDbHelper], a Koin singleton).
 */
class PathFilterStore(private val blacklist: Boolean) {

    private val table get() = if (blacklist) "blacklist" else "whitelist"

    fun all(context: Context): List<String> =
        helper().readableDatabase.query(table, arrayOf("path"), null, null, null, null, "path").use {
            buildList { while (it.moveToNext()) add(it.getString(0)) }
        }

    fun add(context: Context, path: String) = addAll(context, listOf(path))

    fun addAll(context: Context, paths: Collection<String>) {
        val db = helper().writableDatabase
        db.beginTransaction()
        try {
            for (path in paths) {
                val values = ContentValues().apply { put("path", path) }
                db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        changed(context)
    }

    fun remove(context: Context, path: String) {
        helper().writableDatabase.delete(table, "path = ?", arrayOf(path))
        changed(context)
    }

    companion object {

        private fun helper(): PathFilterDbHelper = GlobalContext.get().get()

        /**
         * MediaStore's `_data` outside every blacklisted folder and, when the whitelist holds any,
         * inside one of them; null when both lists are empty.
         */
        @JvmStatic
        fun selection(context: Context): Pair<String, Array<String>>? {
            val black = PathFilterStore(true).all(context)
            val white = PathFilterStore(false).all(context)
            val clauses = black.map { "_data NOT LIKE ?" } +
                if (white.isEmpty()) emptyList() else listOf(white.joinToString(" OR ", "(", ")") { "_data LIKE ?" })
            if (clauses.isEmpty()) return null
            return clauses.joinToString(" AND ") to (black + white).map { "${it.trimEnd('/')}/%" }.toTypedArray()
        }

        /** The library changed: the app's database syncs again and lists reload. */
        fun changed(context: Context) {
            val appContext = context.applicationContext
            val database = GlobalContext.get().get<MusicDatabase>()
            val scope = (appContext as? App)?.appScope ?: CoroutineScope(Dispatchers.IO)
            DatabaseSyncScope(database, scope).launchSync(appContext)
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent(ACTION_DATABASE_SYNCED))
        }
    }
}

/** `path_filter.db`: the tables `blacklist` and `whitelist`, one folder path a row. */
class PathFilterDbHelper(context: Context) : SQLiteOpenHelper(context, "path_filter.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS blacklist (path TEXT PRIMARY KEY)")
        db.execSQL("CREATE TABLE IF NOT EXISTS whitelist (path TEXT PRIMARY KEY)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
