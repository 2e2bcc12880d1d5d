/*
 * Immutable pair of long bounds; the constructor's int argument is ignored.
 */
package unnamed;

public final class LongSpan {
    public final long start;
    public final long end;

    public LongSpan(long j, long j2, int i) {
        this.start = j;
        this.end = j2;
    }
}
