/*
 * Holds the suspended state of GenreRepository2.searchByName. On resume it stores the result, sets
 * the sign bit of state, and calls searchByName again with null arguments, so the method reads its
 * progress from this frame rather than from new parameters.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchByNameContinuation3 extends ContinuationImpl {
    public final GenreRepository2 owner;
    public Object result;
    public int state;

    public SearchByNameContinuation3(final GenreRepository2 declaringClass, final ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = declaringClass;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.searchByName(null, null, this);
    }
}
