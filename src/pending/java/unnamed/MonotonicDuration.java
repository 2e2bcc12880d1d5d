/*
 * Turns a timeout into a duration from the current clock reading, sending the two extreme timeouts
 * to an infinite duration instead.
 */
package unnamed;

public abstract class MonotonicDuration
        implements Comparable {
    public static long deadlineFrom(long timeout) {
        long start = Clock.now();
        // True only for Long.MAX_VALUE and Long.MIN_VALUE.
        if ((1L | timeout - 1L) == Long.MAX_VALUE) {
            return Duration.fromRawValue(UiHelpersKt.infiniteDurationOf(timeout));
        }

        return UiHelpersKt.minusDuration(start, timeout);
    }
}
