/*
 * Resumption point for the suspending PlayRequestFactory.provideEmptyRequest. invokeSuspend stores
 * the delivered result, sets the sign bit of label and calls provideEmptyRequest again with null
 * and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProvideEmptyRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlayRequestFactory owner;

    public ProvideEmptyRequestContinuation(PlayRequestFactory owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.provideEmptyRequest(null, this);
    }
}
