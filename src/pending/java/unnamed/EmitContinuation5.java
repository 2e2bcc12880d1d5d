/*
 * Resumption object for FlowEmitter.emit. On resume it stores the value, sets the top bit of
 * label, and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation5 extends ContinuationImpl2 {
    public Object result;
    public final FlowEmitter owner;
    public int label;

    public EmitContinuation5(FlowEmitter flowEmitter, CoroutineContinuation continuationImpl) {
        super(continuationImpl);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
