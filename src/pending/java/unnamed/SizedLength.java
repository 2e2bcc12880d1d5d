/*
 * A TimeSpan subtype that adds nothing: its constructor passes value and unit straight to
 * TimeSpan.
 */
package unnamed;

public final class SizedLength extends TimeSpan {
    public SizedLength(long value, SpanUnit unit) {
        super(value, unit);
    }
}
