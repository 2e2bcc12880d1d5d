/*
 * Resume state for a suspended FavoriteTracksRepository.remove call: invokeSuspend stores the
 * result, sets label's top bit to mark re-entry, and calls remove again with itself so it
 * continues from the saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavoriteTracksRepository owner;

    public RemoveContinuation2(FavoriteTracksRepository emptyResult, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.remove(null, null, this);
    }
}
