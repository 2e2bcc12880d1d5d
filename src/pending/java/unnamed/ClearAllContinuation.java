package unnamed;

public final class ClearAllContinuation
    extends ContinuationImpl2
{
    public Object result;

    public int label;

    public final FavoritesAccess owner;

    public ClearAllContinuation(FavoritesAccess favoritesAccess, ContinuationImpl2 continuationImpl2)
    {
        super(continuationImpl2);
        this.owner = favoritesAccess;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        this.result = o;
        // Sets the top bit of label, then re-enters clearAll with this continuation. The field
        // result carries the resumed value.
        label |= 1 << 31;
        return owner.clearAll(null, this);
    }
}
