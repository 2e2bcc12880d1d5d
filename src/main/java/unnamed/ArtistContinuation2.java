/*
 * Resumption state for AlbumRepository.artist: invokeSuspend keeps the value delivered on resume
 * and calls artist again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArtistContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AlbumRepository this$0;

    public ArtistContinuation2(AlbumRepository albumRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = albumRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry; artist then gets null and 0L instead of
        // its first two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.artist(null, 0L, this);
    }
}
