/*
 * Saves the state of one suspended run of FileItemActionTask: the context, the songs, the latest
 * result and the resume label.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCollectingContinuation extends ContinuationImpl {
    public final FileItemActionTask owner;
    public Context context;
    public SongsDelegate state;
    public Object result;
    public int label;

    public ResultCollectingContinuation(FileItemActionTask suspendBlock, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells run that it is being resumed with this continuation. It then
        // continues from the saved label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the saved fields already hold what the resumed run
        // needs.
        return this.owner.run(null, this);
    }
}
