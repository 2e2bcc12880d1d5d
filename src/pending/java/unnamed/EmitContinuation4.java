/*
 * Holds the state of a suspended FlowLambda.emit call. On resumption it stores the result, sets
 * the sign bit of label and calls emit again with this object.
 */
package unnamed;

public final class EmitContinuation4 extends ContinuationImpl2 {

    public int label;

    public Object result;

    public final FlowLambda owner;

    public EmitContinuation4(final FlowLambda owner, CoroutineContinuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        result = obj;
        label |= 0x8000_0000;
        return owner.emit(null, this);
    }
}
