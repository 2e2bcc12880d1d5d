/*
 * Resumption object for AlbumImage.album. On resume it stores the delivered value, sets the top
 * bit of label, and calls album again with a null argument and itself, so progress must come from
 * label and result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation7 extends ContinuationImpl {
    public Object result;
    public final AlbumImage owner;
    public int label;

    public ResultContinuation7(AlbumImage albumImage, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = albumImage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.album(null, this);
    }
}
