/*
 * Holds the resume state for owner's suspending updateRange call. On resume it stores the result,
 * sets the sign bit of label and re-enters updateRange with itself as the continuation.
 */
package unnamed;

public final class SuspendResultHolder extends ContinuationImpl2 {
    public final FragmentFlowCollector owner;
    public Object result;
    public int label;

    public SuspendResultHolder(FragmentFlowCollector owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.updateRange(null, this);
    }
}
