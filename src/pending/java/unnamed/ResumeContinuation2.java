/*
 * Continuation that saves its resume result, sets its label's sign bit and re-enters the scope's
 * awaitWithTimeout with 0 and null, passing itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends qk0 {
    public Object result;
    public int label;
    public final PointerDensityScope scope;

    public ResumeContinuation2(PointerDensityScope scope, qk0 completion) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.scope.awaitWithTimeout(0L, null, this);
    }
}
