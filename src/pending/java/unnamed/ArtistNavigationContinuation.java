/*
 * Resumes an artist-navigation call after suspension by storing the result and calling
 * goToArtistDetail again with itself as the continuation.
 */
package unnamed;

import android.content.Context;

import player.phonograph.model.Album;

public final class ArtistNavigationContinuation extends ContinuationImpl2 {
    public Context context;
    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering goToArtistDetail; null is passed in place
        // of the context and the album.
        this.label |= 1 << 31;
        return ArtistNavigation.goToArtistDetail((Context) null, (Album) null, (ContinuationImpl2) this);
    }

    public ArtistNavigationContinuation(CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
    }
}
