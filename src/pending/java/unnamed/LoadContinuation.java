/*
 * Continuation that resumes SuspendOwner.load. On resume it stores the result, sets the sign bit
 * of label, and calls load again with itself as the continuation.
 */
package unnamed;

public final class LoadContinuation extends ContinuationImpl2 {
    public Object result;
    public final SuspendOwner owner;
    public int label;
    public am1 callback;

    public LoadContinuation(SuspendOwner owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
