/*
 * Time-stamped long value. copyFrom copies only the value, never the time, and throws
 * ClassCastException for other TimedValue types. copyAtTime keeps the value at a new time.
 */
package unnamed;

public final class TimedValueKeyframe extends TimedValue {
    public long value;

    public TimedValueKeyframe(long time, long value) {
        super(time);
        this.value = value;
    }

    @Override
    public final void copyFrom(TimedValue other) {
        this.value = ((TimedValueKeyframe) other).value;
    }

    @Override
    public final TimedValue copyAtTime(long time) {
        return new TimedValueKeyframe(time, this.value);
    }
}
