package unnamed;

import android.content.Context;

public final class ResultCollectingContinuation extends ContinuationImpl2 {
    public final SuspendBlock owner;
    public Context context;
    public SongsDelegate state;
    public Object result;
    public int label;

    public ResultCollectingContinuation(SuspendBlock suspendBlock, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = suspendBlock;
    }

    /**
     * Saves the result and marks label with its top bit before re-entering run with this
     * continuation. run relies on that bit to tell a resume from a first call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
