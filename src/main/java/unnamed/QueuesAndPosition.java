/*
 * Immutable bundle of a playing queue, the original queue it came from and the current song index,
 * with value-based equals, hashCode and toString over all three fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QueuesAndPosition {
    public final int currentSongPosition;
    public final List originalPlayingQueue;
    public final List playingQueue;

    /**
     * The argument order (position, playing, original) differs from the field order; the lists are
     * stored as given, not copied.
     */
    public QueuesAndPosition(int currentSongPosition, List playingQueue, List originalPlayingQueue) {
        this.playingQueue = playingQueue;
        this.originalPlayingQueue = originalPlayingQueue;
        this.currentSongPosition = currentSongPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuesAndPosition)) {
            return false;
        }
        QueuesAndPosition other = (QueuesAndPosition) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so list
        // contents rather than identity decide.
        if (!Intrinsics.areEqual(this.playingQueue, other.playingQueue) || !Intrinsics.areEqual(this.originalPlayingQueue, other.originalPlayingQueue)) {
            return false;
        }
        return this.currentSongPosition == other.currentSongPosition;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (playing*31 + original)*31 + position; for example, hashes 1 and
        // 2 with position 3 give (31+2)*31+3 = 1026.
        return Integer.hashCode(this.currentSongPosition) + (this.playingQueue.hashCode() * 31 + this.originalPlayingQueue.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("QueuesAndPosition(playingQueue=").append(this.playingQueue).append(", originalPlayingQueue=").append(this.originalPlayingQueue).append(", currentSongPosition=").append(this.currentSongPosition).append(")").toString();
    }
}
