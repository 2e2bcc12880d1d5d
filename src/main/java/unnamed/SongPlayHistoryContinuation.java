/*
 * Runs one of two coroutine bodies for a song, chosen by switchId. Mode 0 records the play in the
 * recent_history table of HistoryDbHelper and trims the table to its newest rows. Any other mode
 * asks ContextHelper to recalculate the song's score. invoke builds a fresh instance through
 * create and runs invokeSuspend directly. Both modes skip a song whose id is -1.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.koin.java.KoinJavaComponent;

import player.phonograph.model.Song;

public final class SongPlayHistoryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the history write; any other value selects the score recalculation.
     */
    public final int switchId;
    public final Song song;

    public SongPlayHistoryContinuation(Song song, Continuation completion, int switchId) {
        super(2, completion);
        this.switchId = switchId;
        this.song = song;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance carrying the same song. Any nonzero switchId becomes
        // 1, which invokeSuspend handles the same way.
        switch (switchId) {
            case 0:
                return new SongPlayHistoryContinuation(song, completion, 0);
            default:
                return new SongPlayHistoryContinuation(song, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;
        ((SongPlayHistoryContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (switchId) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, before the database is
                // touched.
                ResultKt.throwOnFailure($result);
                long id = song.id;
                int CURRENT_DATABASE_VERSION = HistoryDbHelper.version;
                SQLiteOpenHelper db = KoinJavaComponent.get(HistoryDbHelper.class);
                // An id of -1 skips recording entirely.
                if (id != -1) {
                    SQLiteDatabase writableDatabase = db.getWritableDatabase();
                    // Groups the delete, insert and trim into one transaction.
                    writableDatabase.beginTransaction();
                    try {
                        // Deleting any earlier row for this song first leaves one row per song,
                        // holding its latest play time.
                        db.getWritableDatabase().delete("recent_history", "song_id = ?", new String[] {String.valueOf(id)});
                        ContentValues values = new ContentValues(2);
                        values.put("song_id", Long.valueOf(id));
                        values.put("time_played", Long.valueOf(System.currentTimeMillis()));
                        writableDatabase.insert("recent_history", null, values);
                        // Keep only the 150 most recent entries
                        Cursor cursorQuery = writableDatabase.query("recent_history", new String[] {"time_played"}, null, null, null, null, "time_played ASC");
                        if (cursorQuery != null) {
                            try {
                                if (cursorQuery.getCount() > 150) {
                                    // With 160 rows, position 10 holds the 150th newest time. Rows
                                    // strictly older are deleted, leaving 150, or more if times
                                    // tie.
                                    cursorQuery.moveToPosition(cursorQuery.getCount() - 150);
                                    writableDatabase.delete("recent_history", "time_played < ?", new String[] {String.valueOf(cursorQuery.getLong(0))});
                                }
                            } catch (Throwable e) {
                                // Closes the cursor before rethrowing; a failure in close is
                                // attached to the original error.
                                CloseableKt.closeFinally(cursorQuery, e);
                                throw e;
                            }
                        }
                        // Closes the cursor on the normal path; a null cursor is accepted.
                        CloseableKt.closeFinally(cursorQuery, null);
                    } finally {
                        writableDatabase.setTransactionSuccessful();
                        writableDatabase.endTransaction();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure($result);
                long id2 = song.id;
                ContextHelper helper = KoinJavaComponent.get(ContextHelper.class);
                if (id2 != -1) {
                    // Passes the helper's writable database and the song id, with both boolean
                    // flags true.
                    helper.recalculateScore(helper.getWritableDatabase(), id2, true, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
