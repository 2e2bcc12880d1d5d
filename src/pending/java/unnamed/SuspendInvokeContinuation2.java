/*
 * Continuation that, when resumed, stores the incoming result and sets the sign bit of
 * continuationState without touching its lower bits. It then calls c00.O with itself as the last
 * argument. receiver, owner and argument are not set by this class.
 */
package unnamed;

public final class SuspendInvokeContinuation2 extends ContinuationImpl2 {
    public Object receiver;
    public zl0 owner;
    public Object argument;
    public Object result;
    public int continuationState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        continuationState |= Integer.MIN_VALUE;
        return c00.O(null, null, null, null, this);
    }
    public SuspendInvokeContinuation2(CoroutineContinuation coroutineContinuation) {
            super(coroutineContinuation);
        }
}
