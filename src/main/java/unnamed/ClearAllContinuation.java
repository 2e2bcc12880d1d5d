/*
 * Suspended state of FavoriteTracksRepository.clearAll. Resuming it saves the result, sets the top
 * bit of label, and calls clearAll again with a null argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearAllContinuation
    extends ContinuationImpl
{
    public Object result;

    public int label;

    public final FavoriteTracksRepository owner;

    public ClearAllContinuation(FavoriteTracksRepository favoritesAccess, ContinuationImpl continuationImpl2)
    {
        super(continuationImpl2);
        this.owner = favoritesAccess;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        this.result = o;
        label |= 1 << 31;
        return owner.clearAll(null, this);
    }
}
