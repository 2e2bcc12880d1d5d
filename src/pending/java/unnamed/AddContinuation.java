package unnamed;

import android.content.Context;

import player.phonograph.model.Song;

public final class AddContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final FavoriteTracksRepository owner;

    public AddContinuation(FavoriteTracksRepository favoriteTracksRepository, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = favoriteTracksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling add again with this as the continuation. The
        // arguments are null, so resumption depends on the state held here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.add((Context) null, (Song) null, (CoroutineContinuation) this);
    }
}
