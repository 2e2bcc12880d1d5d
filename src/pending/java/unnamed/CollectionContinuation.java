/*
 * Holds the state of a suspended ContentHandler.handle call in items, store, the two Context
 * fields, result and label. On resumption it sets the sign bit of label and calls handle again
 * with null and this object.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;

public final class CollectionContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public Collection items;

    public ContentHandler store;

    public Context context;

    public Context appContext;

    public final ContentHandler owner;

    public CollectionContinuation(final ContentHandler owner, ContinuationImpl2 completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object x) {
        result = x;
        label |= 0x8000_0000;
        return owner.handle(null, this);
    }
}
