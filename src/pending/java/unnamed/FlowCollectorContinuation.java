/*
 * Resume state for a suspended StatefulEmitter.emit call; on resume it stores the result, sets the
 * label's sign bit and re-enters emit.
 */
package unnamed;

public final class FlowCollectorContinuation extends ContinuationImpl2 {
    public final StatefulEmitter collector;
    public Object result;
    public int label;

    public FlowCollectorContinuation(StatefulEmitter statefulEmitter, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.collector = statefulEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
