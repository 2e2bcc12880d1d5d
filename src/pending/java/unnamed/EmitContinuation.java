/*
 * Continuation used while LibraryFlowCollector.emit suspends: it stores the resumed result, sets
 * the sign bit of label, and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl2 {
    public Object spilled;
    public Object result;
    public int label;
    public final LibraryFlowCollector flow;

    public EmitContinuation(LibraryFlowCollector coil, Continuation continuation) {
        super(continuation);
        this.flow = coil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
