/*
 * Holds the state of a WidgetHelper.resolveSongs call between suspensions. Its fields keep the
 * context, lists, collections, iterators and count that resolveSongs needs when it resumes.
 * invokeSuspend records the result and re-enters resolveSongs with null arguments and this object.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SuspendContinuation extends ContinuationImpl2 {
    public Context context;
    public List items;
    public List results;
    public Collection pending;
    public Collection collected;
    public Iterator outerIterator;
    public Iterator innerIterator;
    public int count;
    public Object result;
    public int label;
    public final WidgetHelper owner;

    public SuspendContinuation(WidgetHelper helper, ContinuationImpl2 continuation) {
        super(continuation);
        owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the other bits of label, then passes this object instead of
        // fresh arguments.
        label |= Integer.MIN_VALUE;
        return owner.resolveSongs(null, null, this);
    }
}
