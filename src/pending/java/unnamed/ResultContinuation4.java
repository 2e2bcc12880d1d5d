/*
 * Continuation frame for ResultLoader.load. Resuming records the value, flags the label and calls
 * load again.
 */
package unnamed;

public final class ResultContinuation4 extends ContinuationImpl2 {

    public Object result;
    public int label;

    public ResultContinuation4(CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object result = ResultLoader.load(null, false, this);
        // The suspension marker passes through unchanged, and any other value is wrapped in a
        // Result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
    }
}
