/*
 * Saves the state of CollectAllSongsContinuation's owner between suspensions of collectAllSongs:
 * the iterator, the context and the songs gathered so far.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

public final class CollectAllSongsContinuation extends ContinuationImpl2 {
    public final DialogHost.SongCollector repository;
    public Iterator iterator;
    public Context context;
    public Collection songs;
    public Object result;
    public int label;

    public CollectAllSongsContinuation(DialogHost.SongCollector songCollector, ContinuationImpl2 continuation) {
        super(continuation);
        this.repository = songCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this as a resume, so collectAllSongs reads its saved label and fields.
        // The null argument is replaced by the saved context.
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectAllSongs(null, this);
    }
}
