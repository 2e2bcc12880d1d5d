/*
 * Time source holding a fixed millisecond value given at construction.
 */
package unnamed;

public final class TimeStamp implements TimeSource {
    public final long millis;

    public TimeStamp(long j) {
        this.millis = j;
    }
}
