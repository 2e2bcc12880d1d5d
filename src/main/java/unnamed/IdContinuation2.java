/*
 * Holds the state of a suspended ArtistLoader.id call. On resumption it stores the result, sets
 * the sign bit of label and calls id again with null and 0 arguments and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdContinuation2 extends ContinuationImpl {

    public int label;

    public Object result;

    public final ArtistLoader owner;

    public IdContinuation2(final ArtistLoader owner, ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        result = obj;
        label |= 0x8000_0000;
        return owner.id(null, 0L, this);
    }
}
