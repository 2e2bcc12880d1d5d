/*
 * Callback contract with a consumer of one value and a function that maps a CoroutineContinuation
 * to a result.
 */
package unnamed;

public interface ResultHandler {
    void accept(Object data0);

    Object apply(CoroutineContinuation continuation);
}
