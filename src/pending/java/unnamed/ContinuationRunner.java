/*
 * Continuation that calls a two-argument block once with the receiver and itself, then returns the
 * value it is resumed with.
 */
package unnamed;

public final class ContinuationRunner extends ContinuationImpl {
    public final Function2 block;
    public int label;
    public final CoroutineContinuation receiver;

    public ContinuationRunner(CoroutineContinuation completion, CoroutineContext context, Function2 block, CoroutineContinuation receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineContinuation receiver = this.receiver;
        // label advances before each step, so a resume after the block suspends lands in case 1: 0
        // calls the block, 1 returns the result, and any later resume reports an already completed
        // coroutine.
        switch(this.label) {
            case 0: {
                this.label = 1;
                CoroutineResults.checkResult(result);
                TypeChecks.checkFunctionArity(2, this.block);
                return ContinuationRunner.this.block.invoke(receiver, this);
            }
            case 1: {
                this.label = 2;
                CoroutineResults.checkResult(result);
                return result;
            }
            default: {
                SwitchedDispatcher.throwIllegalState("This coroutine had already completed");
                return null;
            }
        }
    }
}
