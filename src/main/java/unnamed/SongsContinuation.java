/*
 * Resumption state for GenreRepository2.songs: invokeSuspend keeps the value delivered on resume
 * and calls songs again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SongsContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final GenreRepository2 this$0;

    public SongsContinuation( GenreRepository2 genreRepository2, ContinuationImpl completion )
    {
        super( completion );
        this.this$0 = genreRepository2;
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        this.result = obj;
        // The sign bit of label is set before re-entry; songs then gets null and 0L instead of its
        // first two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.songs(null, 0L, this);
    }
}
