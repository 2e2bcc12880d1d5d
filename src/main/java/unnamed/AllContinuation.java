/*
 * Resumption object for MediaStoreSongs.all. On resume it stores the delivered value, sets the top
 * bit of label, and calls all again with null arguments and itself as the continuation, so all
 * must read its progress from label and result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AllContinuation extends ContinuationImpl {
    public Object result;
    public final MediaStoreSongs owner;

    public int label;

    public AllContinuation(MediaStoreSongs mediaStoreSongs, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = mediaStoreSongs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.all(null, null, this);
    }
}
