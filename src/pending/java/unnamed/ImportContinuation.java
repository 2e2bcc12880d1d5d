/*
 * Holds the suspended state of ImportOwner.import_. invokeSuspend records the resumed result, sets
 * the sign bit of label and calls import_ again, with null arguments and this object.
 */
package unnamed;

import android.content.Context;

public final class ImportContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public Context context;
    public final ImportOwner owner;

    public ImportContinuation(ImportOwner importOwner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = importOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.import_(null, null, this);
    }
}
