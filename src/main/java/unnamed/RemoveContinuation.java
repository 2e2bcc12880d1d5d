/*
 * Continuation for MediaStoreFavoriteTracks.remove. The song and context fields keep values across
 * suspension. Resuming stores the result, sets the sign bit of state, and calls remove again with
 * nulls and itself.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import player.phonograph.model.Song;

public final class RemoveContinuation extends ContinuationImpl {

    public final MediaStoreFavoriteTracks owner;
    public Object result;
    public int state;
    public Song song;
    public Context context;

    public RemoveContinuation(MediaStoreFavoriteTracks owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.remove(null, null, this);
    }
}
