/*
 * Holds the paused state of a suspending call to MediaStoreSongs.album: result and label record
 * where it stopped, and invokeSuspend calls album again with this continuation so the call
 * resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaStoreSongs source;

    public AlbumContinuation2(MediaStoreSongs tileCacheRepository, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.source = tileCacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, so album can tell a
        // resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        MediaStoreSongs tileCacheRepository = this.source;
        return tileCacheRepository.album(null, 0L, this);
    }
}
