/*
 * Final subclass of TimeSpan that only passes a start time and scale to its parent.
 */
package unnamed;

public final class TimedSpan extends TimeSpan {

    public TimedSpan(long startTime, TimeScale scale) {
        super(startTime, scale);
    }
}
