/*
 * Holds a playing queue, its unshuffled original, the current index and the shuffle and repeat
 * modes. copy and update both hold writeLock, so the two lists and the position are snapshotted or
 * replaced as one step. update hands the current lists and position to a function and stores what
 * it returns. saveToPreferences and updateService share the static storageLock: the first writes
 * the position and both modes to shared preferences, the second pushes both lists to a
 * ContextSetup taken from the global Koin root scope.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import player.phonograph.model.Song;
import player.phonograph.model.service.RepeatMode;

public final class PlaybackQueue {
    /**
     * Static, so storage work is serialised across every queue instance, not just per queue.
     */
    public static final Object storageLock = new Object();
    /**
     * Fixed at construction from the given index; null when the index is outside the list, and
     * update never changes it.
     */
    public final Song currentSong;
    /**
     * Wall-clock milliseconds at construction; a copy records its own creation time.
     */
    public final long createdAt;
    public List songs;
    public List originalSongs;
    public ShuffleMode shuffleState;
    public RepeatMode repeatState;
    public final Object writeLock = new Object();
    public int position = 0;
    /**
     * Held only while update writes position.
     */
    public final Object positionLock = new Object();

    public PlaybackQueue(List list, List list2, int i, ShuffleMode shuffleMode, RepeatMode repeatMode) {
        this.songs = list;
        this.originalSongs = list2;
        this.position = i;
        this.shuffleState = shuffleMode;
        this.repeatState = repeatMode;
        this.currentSong = (Song) CollectionsKt.getOrNull(list, i);
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Lists are copied into new mutable lists so the new queue shares no list instance with this
     * one.
     */
    public final PlaybackQueue copy() {
        synchronized (this.writeLock) {
            return new PlaybackQueue(CollectionsKt.toMutableList(this.songs), CollectionsKt.toMutableList(this.originalSongs), this.position, this.shuffleState, this.repeatState);
        }
    }

    public final void update(Function1 function1) {
        synchronized (this.writeLock) {
            List list = this.songs;
            List list2 = this.originalSongs;
            int i = this.position;
            // The function gets the current position and lists and returns the replacement triple.
            QueuesAndPosition queuesAndPosition = (QueuesAndPosition) function1.invoke(new QueuesAndPosition(i, list, list2));
            // toList stores new read-only lists, so later changes to the returned lists do not
            // reach this queue.
            this.songs = CollectionsKt.toList(queuesAndPosition.playingQueue);
            this.originalSongs = CollectionsKt.toList(queuesAndPosition.originalPlayingQueue);
            synchronized (this.positionLock) {
                this.position = queuesAndPosition.currentSongPosition;
            }
        }
    }

    public final void saveToPreferences(Context context) {
        synchronized (storageLock) {
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("queue_manager_cfg", Context.MODE_PRIVATE);
            // Each value goes through its own editor and apply, which writes asynchronously; the
            // modes are stored as their int value.
            sharedPreferences.edit().putInt("CURRENT_POSITION", this.position).apply();
            sharedPreferences.edit().putInt("REPEAT_MODE", this.repeatState.value).apply();
            sharedPreferences.edit().putInt("SHUFFLE_MODE", this.shuffleState.value).apply();
        }
    }

    public final void updateService(Context context) {
        synchronized (storageLock) {
            // getOrNull returns null when Koin has not been started, which leads to the exception
            // below.
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                Scope entry = koin.getScopeRegistry().getRootScope();
                ((ContextSetup) entry.get(Reflection.getOrCreateKotlinClass(ContextSetup.class), null, null)).setQueues(this.songs, this.originalSongs);
            } else {
                throw new IllegalStateException("KoinApplication has not been started");
            }
        }
    }
}
