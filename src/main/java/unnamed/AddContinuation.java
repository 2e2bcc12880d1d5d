/*
 * Coroutine frame for FavoriteTracksRepository.add: it stores the value the frame is resumed with
 * and re-enters add with itself, so add can continue from the suspension point held in label.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import player.phonograph.model.Song;

public final class AddContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavoriteTracksRepository owner;

    public AddContinuation(FavoriteTracksRepository favoriteTracksRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = favoriteTracksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption, and the lower bits still hold the
        // suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.add((Context) null, (Song) null, (Continuation) this);
    }
}
