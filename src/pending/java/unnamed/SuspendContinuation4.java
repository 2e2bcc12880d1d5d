/*
 * Continuation for mz0.W0: it records the resumed result, sets the top bit of label, and calls W0
 * again with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends qk0
{
    public Object result;
    public int label;
    public oz0 pendingCall;
    public final mz0 outer;
    public uy0 delegateState;
    
    public SuspendContinuation4(final mz0 outer, final qk0 continuation) {
        super(continuation);
        this.outer = outer;
    }
    
    @Override
    public final Object invokeSuspend(final Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return mz0.W0(this.outer, null, this);
    }
}
