/*
 * Continuation for MediaStoreSongLoader.album. Resuming stores the result, sets the sign bit of
 * state, and calls album again with null, 0L and itself so album can pick up from the state held
 * here.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumContinuation extends ContinuationImpl {

    public final MediaStoreSongLoader owner;
    public int state;
    public Object result;

    public AlbumContinuation(MediaStoreSongLoader owner, ContinuationImpl completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.album(null, 0L, this);
    }
}
