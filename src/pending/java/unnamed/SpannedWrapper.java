/*
 * Adds nothing to SpannedBase and only passes the context through.
 */
package unnamed;

public final class SpannedWrapper extends SpannedBase {
    public SpannedWrapper(SpanContext ctx) {
        super(ctx);
    }
}
