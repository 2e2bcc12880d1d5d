/*
 * Holds the resume state for MediaStoreArtistLoader.id, which adds a long offset to label and
 * result; invokeSuspend stores the result and calls id again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for MediaStoreArtistLoader.id. label, result and offset survive across suspension.
 */
public final class IdContinuation extends ContinuationImpl {
    public final MediaStoreArtistLoader owner;
    public int label;
    public Object result;
    public long offset;

    public IdContinuation(MediaStoreArtistLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the top bit keeps the lower bits of label intact before id is called again
        // with null and 0L.
        this.label |= Integer.MIN_VALUE;
        return this.owner.id(null, 0L, this);
    }
}
