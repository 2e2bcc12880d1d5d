/*
 * A continuation frame for ResultOwner.process: invokeSuspend stores the resumed value and calls
 * process again with this frame.
 */
package unnamed;

public final class ResultContinuation3 extends ContinuationImpl2 {
    public final  ResultOwner owner;
    public        Object      result;
    public        int         label;

    public ResultContinuation3 (ResultOwner responsesUpdateOwner, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.owner = responsesUpdateOwner;
    }

    public final Object invokeSuspend (Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object process = this.owner.process(null, 0, 0L, this);
        // Any result other than the suspension marker comes back wrapped in a ResultBox.
        return process == CoroutineSingletons.COROUTINE_SUSPENDED ? process : new ResultBox(process);
    }
}
