/*
 * Continuation for a suspended StateMachine.runStateMachine call. On resumption it stores the
 * result, marks labelIndex and re-enters the machine with itself.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationImpl2 {
    public StateMachine delegate;
    public Object result;
    public int labelIndex;
    public final StateMachine machine;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits; for example, label 2 becomes 0x80000002.
        labelIndex |= Integer.MIN_VALUE;
        return machine.runStateMachine(this);
    }

    public StateMachineContinuation(StateMachine machine, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.machine = machine;
    }
}
