/*
 * Resumption frame for `StateOwner.runStep`. `invokeSuspend` stores the result, sets the sign bit
 * of `label`, and calls `runStep` again with null, 0 and null arguments and this frame. The other
 * fields give `runStep` room to keep values across suspensions.
 */
package unnamed;

public final class StateContinuation extends ContinuationImpl2 {

    public int label;
    public final StateOwner owner;
    public Object result;
    public AsyncMatchChecker secondState;
    public PendingState firstState;

    public long offset;
    public boolean flag;

    public StateContinuation(StateOwner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStep(null, 0L, null, this);
    }
}
