/*
 * Two-way value conversion; convert also takes a continuation, and finish completes a handle with
 * null and false.
 */
package unnamed;

public interface ValueConverter2 {

    static void finish(CompletableHandle handle) {
        handle.complete(null, false);
    }

    Object convert(CoroutineContinuation continuation, Object value);

    Object revert(Object value);
}
