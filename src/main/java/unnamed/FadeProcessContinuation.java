/*
 * Suspended state of CacheFetcher.fetch. On resume it stores the result, sets the top bit of
 * label, and re-enters fetch with null arguments, both flags false, and this continuation as the
 * last argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FadeProcessContinuation
   extends ContinuationImpl
{
    public Object result;

    public final CacheFetcher owner;

    public boolean done;

    public SongImageRequest state;

    public int label;

    public FadeProcessContinuation(CacheFetcher processContinuation, ContinuationImpl continuationImpl2)
    {
        super(continuationImpl2);
        this.owner = processContinuation;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        CacheFetcher s = this.owner;
        result = o;
        label |= (1<<31);
        return s.fetch(null, null, null, false, false, this);
    }
}
