/*
 * Suspended state for FlowLambda.emit. On resume it stores the result, sets the top bit of label,
 * and calls emit again with null and this continuation.
 */
package unnamed;

public final class EmitContinuation3
    extends ContinuationImpl2
{
    public Object result;
    public int label;

    public final FlowLambda owner;

    public EmitContinuation3(FlowLambda flow, CoroutineContinuation coroutineContinuation)
    {
        super(coroutineContinuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object resultObj)
    {
        result =      resultObj;
        label |= 0x80000000;
        FlowLambda s = owner;
        return                         s.emit(null, this);
    }
}
