/*
 * Coroutine frame for CompositionKeyGenerator.fetch: it records the resumed value, flags the label
 * as resumed and re-enters fetch with itself.
 */
package unnamed;

public final class FetchContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;

    public FetchContinuation(CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumption and keeps the suspension point in the low bits.
        this.label |= Integer.MIN_VALUE;
        return CompositionKeyGenerator.fetch(null, null, null, this);
    }
}
