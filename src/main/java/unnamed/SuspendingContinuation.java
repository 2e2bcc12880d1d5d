/*
 * Resumption object for FocusUtils.getSongsForItem. On resume it stores the value, sets the top
 * bit of label, and re-enters the static method with null arguments and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FocusUtils.getSongsForItem(null, null, this);
    }

    public SuspendingContinuation(Continuation continuationImpl) {
        super(continuationImpl);
    }
}
