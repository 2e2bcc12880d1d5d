/*
 * Keeps the state of a suspended load run by loader. Its fields hold the resources, the name and a
 * helper block across suspension points, and invokeSuspend stores the resumed result, sets the top
 * bit of label and calls loader.invoke again with this continuation.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourceLoadContinuation extends ContinuationImpl2 {

    public Resources resources;
    public String name;
    public SuspendBlock helper;
    public Object result;
    public int label;
    public final SuspendBlock loader;

    public ResourceLoadContinuation(SuspendBlock loader, ContinuationImpl2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return loader.invoke(null, this);
    }

}
