/*
 * Singleton playlist reader for the "my top tracks" list. allSongs hands loading to
 * TopTracksLoader. refresh walks every song id in the song_play_count table and recalculates each
 * score through the Koin-provided ContextHelper, posting a progress notification as it goes. Every
 * instance counts as equal, and the hash is a constant.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.coroutines.Continuation;

import org.koin.java.KoinJavaComponent;

import player.phonograph.model.playlist.PlaylistReader;
import player.phonograph.plus.R;

public final class MyTopTracksPlaylist implements PlaylistReader {
    /**
     * Shared instance; since equals accepts any MyTopTracksPlaylist and hashCode is constant,
     * separate instances still behave as one in sets and maps.
     */
    public static final MyTopTracksPlaylist INSTANCE = new MyTopTracksPlaylist();

    @Override
    public final Object allSongs(Context context, Continuation continuation) {
        return TopTracksLoader.INSTANCE.loadAll(context, continuation);
    }

    @Override
    public final boolean equals(Object o) {
        // Returns false only for null or for objects of another type.
        if (this != o && !(o instanceof MyTopTracksPlaylist)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 833685739;
    }

    @Override
    public final void refresh(Context context) {
        // recalculate score
        final ContextHelper contextHelper = KoinJavaComponent.get(ContextHelper.class);
        try (
                final Cursor cursor = contextHelper.getReadableDatabase().query("song_play_count", new String[]{"song_id"}, null, null, null, null, null)
        ) {
            // The same id posts the progress notification and cancels it in the finally block, so
            // the two calls must agree.
            final int id = 7727;
            final BackgroundNotifier notificationManager = new BackgroundNotifier("database_notification");
            // With an empty table moveToFirst is false, so no score is recalculated and no
            // notification is posted or cancelled.
            if (cursor.moveToFirst()) {
                final int count = cursor.getCount();
                int progress = 1;
                // the first failure stops the whole recalculation
                try {
                    do {
                        long songId = cursor.getLong(0);
                        SQLiteDatabase databaseToRead = contextHelper.getReadableDatabase();
                        contextHelper.recalculateScore(databaseToRead, songId, false, true);
                        // Progress counts processed rows starting at 1 and is posted only on every
                        // 31st row; with 100 rows, updates go out at 31, 62 and 93.
                        if ((progress % 31 == 0)) {
                            notificationManager.postProgress(
                                    context,
                                    context.getString(R.string.action_refresh),
                                    context.getString(R.string.playlist_my_top_tracks),
                                    id,
                                    progress,
                                    count
                            );
                        }
                        progress++;
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    // Reports the error instead of rethrowing, so refresh returns normally after a
                    // failure.
                    QueueSongHelper.logError(
                            context, ContextHelper.class.getSimpleName(), "Failed to recalculate score!", e
                    );
                } finally {
                    // Runs after both success and failure, so the progress notification never
                    // outlives the loop.
                    notificationManager.cancel(context, id);
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "MyTopTracksPlaylistProcessor";
    }
}
