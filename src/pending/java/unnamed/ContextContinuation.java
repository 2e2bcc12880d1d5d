/*
 * Holds the suspended state of owner.resolve between suspension points. It saves the context, the
 * result and the label, and invokeSuspend re-enters resolve with this object so that resolve can
 * continue from the saved state.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends ContinuationImpl2 {

    public Context context;
    public Object result;
    public int label;
    public final ModifierDefaults owner;

    public ContextContinuation(ModifierDefaults owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before resolve is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, this);
    }
}
