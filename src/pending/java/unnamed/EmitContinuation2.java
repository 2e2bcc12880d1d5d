/*
 * Resume state for a suspended BooleanFlowCollector.emit: invokeSuspend stores the result, sets
 * the sign bit of label and re-enters emit(false, this) so it continues from the saved label.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl2 {
    public Object result;

    public int label;

    public boolean resumed;

    public final BooleanFlowCollector this_SafeCollector;

    public EmitContinuation2(BooleanFlowCollector flowcollector, CoroutineContextContinuation23 completion) {
        super(completion);
        this.this_SafeCollector = flowcollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this_SafeCollector.emit(false, this);
    }
}
