/*
 * Continuation that resumes the owner's suspending function: it stores the resumed result, marks
 * label and calls SuspendOwner.invokeOwner with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl2 {
    public int label;
    public final SuspendOwner owner;
    public PendingState pendingState;
    public Object result;

    public SuspendContinuation5(SuspendOwner suspendOwner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = suspendOwner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label, keeping the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the second argument and this continuation as the third.
        return SuspendOwner.invokeOwner(this.owner, null, this);
    }
}
