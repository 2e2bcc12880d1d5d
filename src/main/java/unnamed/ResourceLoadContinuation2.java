/*
 * Holds the resume state for the suspending provideEmptyList call on owner. On resume it stores
 * the result, sets the sign bit of label and calls provideEmptyList again, passing itself as the
 * continuation.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceLoadContinuation2 extends ContinuationImpl {
    public final PlayRequestFactory owner;
    public PlayRequestFactory loader;
    public Resources resources;
    public String resourceName;
    public Object result;
    public int label;

    public ResourceLoadContinuation2(PlayRequestFactory owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.provideEmptyList(null, this);
    }
}
