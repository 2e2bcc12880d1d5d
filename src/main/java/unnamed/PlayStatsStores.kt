package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The recently played songs (`recent_history`: one row per song with the time it was last played),
 * a Koin singleton opened as `history.db`.
 */
class HistoryDbHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_history (song_id LONG NOT NULL, time_played LONG NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS recent_history")
        onCreate(db)
    }

    /** Ids of the recently played songs, the latest first. */
    fun recentSongIds(): List<Long> =
        readableDatabase.query("recent_history", arrayOf("song_id"), null, null, null, null, "time_played DESC").use {
            buildList { while (it.moveToNext()) add(it.getLong(0)) }
        }

    companion object {
        @JvmField
        val version = 1
    }
}

/**
 * How often each song was played (`song_play_count`), a Koin singleton opened as
 * `song_play_count.db`; the top tracks are the songs with the highest scores.
 */
class ContextHelper(context: Context) : SQLiteOpenHelper(context, "song_play_count.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS song_play_count (song_id LONG PRIMARY KEY, play_count INT NOT NULL, score REAL NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS song_play_count")
        onCreate(db)
    }

    /**
     * Recomputes the score of [songId] from its play count, after counting one more play when
     * [countPlay] is set; with [store] the row is written (created when missing).
     */
    fun recalculateScore(database: SQLiteDatabase, songId: Long, countPlay: Boolean, store: Boolean) {
        val plays = database.rawQuery("SELECT play_count FROM song_play_count WHERE song_id = ?", arrayOf(songId.toString())).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        } + if (countPlay) 1 else 0
        if (store) {
            val values = ContentValues().apply {
                put("song_id", songId)
                put("play_count", plays)
                put("score", plays.toDouble())
            }
            database.insertWithOnConflict("song_play_count", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /** Ids of the songs with the highest scores, highest first, at most [limit]. */
    fun topSongIds(limit: Int): List<Long> =
        readableDatabase.query("song_play_count", arrayOf("song_id"), null, null, null, null, "score DESC", limit.toString()).use {
            buildList { while (it.moveToNext()) add(it.getLong(0)) }
        }
}
