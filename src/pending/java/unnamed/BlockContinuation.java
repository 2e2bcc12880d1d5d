/*
 * Coroutine continuation: on resume it stores the result, sets label's sign bit, and re-enters
 * block.run with itself as continuation.
 */
package unnamed;

public final class BlockContinuation extends ContinuationImpl2 {

    public final SuspendBlock block;

    public int label;
    public Object result;

    public BlockContinuation(SuspendBlock block, ContinuationImpl2 continuation) {
        super(continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return block.run(null, this);
    }
}
