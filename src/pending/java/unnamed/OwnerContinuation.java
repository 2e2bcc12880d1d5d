/*
 * Suspension frame for a call into owner: invokeSuspend records the resumed value, sets the top
 * bit of labelBits and passes this frame back to owner.resume with every other argument null.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class OwnerContinuation extends ContinuationImpl2 {
    public final Owner owner;
    public int labelBits;
    public Object result;
    public Context context;
    public Iterator iterator;
    public String name;

    public OwnerContinuation(Owner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.resume(null, null, null, null, null, this);
    }
}
