/*
 * Holds the state kept while MediaStoreSongs.artist is suspended: label and result live here, and
 * invokeSuspend calls artist again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for MediaStoreSongs.artist, kept across suspension points.
 */
public final class ArtistContinuation extends ContinuationImpl {
    public final MediaStoreSongs owner;
    public int label;
    public Object result;

    public ArtistContinuation(MediaStoreSongs owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are
        // unchanged when artist is called again with null and 0L.
        this.label |= Integer.MIN_VALUE;
        return owner.artist(null, 0L, this);
    }
}
