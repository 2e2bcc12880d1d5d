/*
 * Singleton playlist reader whose song list is every song, fetched through SongsDelegate as a
 * coroutine call.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

import player.phonograph.model.playlist.PlaylistReader;

public final class ShuffleAllPlaylistReader implements PlaylistReader {

    public static final ShuffleAllPlaylistReader INSTANCE = new ShuffleAllPlaylistReader();

    @Override
    public final Object allSongs(Context context, Continuation continuationImpl2) {
        return SongsDelegate.INSTANCE.all(context, continuationImpl2);
    }

    /**
     * Every instance of this type is equal to every other, so the fixed hash code below keeps
     * equals and hashCode consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShuffleAllPlaylistReader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -522235812;
    }

    /**
     * Returns a fixed string that is not derived from the class name.
     */
    @Override
    public final String toString() {
        return "ShuffleAllPlaylistProcessor";
    }
}
