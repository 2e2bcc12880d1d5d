/*
 * Holds the state of a suspended MediastoreAlbumLoader.searchByName call in the two Context
 * fields, savedState, result and label. On resumption it sets the sign bit of label and calls
 * searchByName again with null arguments and this object.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchByNameContinuation extends ContinuationImpl {

    public Context context;

    public Context appContext;

    public int label;

    public Object savedState;

    public Object result;

    public final MediastoreAlbumLoader owner;

    public SearchByNameContinuation(final MediastoreAlbumLoader owner, ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object x) {
        result = x;
        label |= 0x8000_0000;
        return owner.searchByName(null, null, this);
    }
}
