/*
 * Coroutine frame for SuspendingProcessor.process: it keeps the processor, records the resumed
 * value and re-enters process with itself, so the call continues from the suspension point in
 * label.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final SuspendingProcessor processor;

    public SuspendContinuation3(SuspendingProcessor suspendingProcessor, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.processor = suspendingProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, and the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(null, this);
    }
}
