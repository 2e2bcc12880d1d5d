/*
 * Continuation that re-enters ResultSource.resolveResult with the delivered result. It wraps
 * whatever that call returns in ResultValue, unless the call suspends again.
 */
package unnamed;

public final class ResultResolver2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ResultSource outer;

    public ResultResolver2(ResultSource resultSource, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.outer = resultSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resolveResult = ResultSource.resolveResult(this.outer, this);
        // The COROUTINE_SUSPENDED marker is passed through unwrapped, so the caller sees the
        // suspension rather than a ResultValue.
        return resolveResult == CoroutineSingletons.COROUTINE_SUSPENDED ? resolveResult : new ResultValue(resolveResult);
    }
}
