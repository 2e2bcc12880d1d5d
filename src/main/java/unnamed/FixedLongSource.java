/*
 * Supplies a timestamp that is the constructor value on every call.
 */
package unnamed;

public final class FixedLongSource implements Timestamped {

    public final long value;

    public FixedLongSource(long value) {
        this.value = value;
    }

    @Override
    public final long getTimestamp() {
        return this.value;
    }
}
