/*
 * Holds resume state for a suspended searchByName call. invokeSuspend stores the result, sets the
 * sign bit of label and calls searchByName again with this continuation, so the call picks up
 * again from that state.
 */
package unnamed;

public final class SearchByNameContinuation2 extends ContinuationImpl2 {

    public Object result;

    public int label;

    public String query;

    public final FavoritesAccess owner;

    public SearchByNameContinuation2(
            FavoritesAccess favoritesAccess,
            ContinuationImpl2 continuationImpl2
    ) {
        super(continuationImpl2);
        this.owner = favoritesAccess;
    }

    @Override
    public final Object invokeSuspend(
            Object obj
    ) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchByName(null, null, this);
    }
}
