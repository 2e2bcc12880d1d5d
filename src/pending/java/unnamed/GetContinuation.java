/*
 * Continuation for PlayRequestFactory.loadPlaylistSongs, with request and context kept across
 * suspension. Resuming stores the result, sets the sign bit of state, and re-enters
 * loadPlaylistSongs with null and itself.
 */
package unnamed;

import android.content.Context;

public final class GetContinuation extends ContinuationImpl2 {

    public Object result;

    public int state;

    public final PlayRequestFactory owner;

    public WidgetHelper request;

    public Context context;

    public GetContinuation(PlayRequestFactory owner, ContinuationImpl2 completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;

        return this.owner.loadPlaylistSongs(null, this);
    }
}
