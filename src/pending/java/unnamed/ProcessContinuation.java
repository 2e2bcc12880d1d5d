/*
 * Resumption state for MediaSessionCallback.runSuspendedAction, reached through the field id;
 * invokeSuspend keeps the value delivered on resume and calls that method again with this object.
 */
package unnamed;

public final class ProcessContinuation extends ContinuationImpl2
{
    public Object result;
    public int label;
    public final MediaSessionCallback id;

    public ProcessContinuation( MediaSessionCallback mediaSessionCallback, ContinuationImpl2 completion )
    {
        super( completion );
        id = mediaSessionCallback;
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return id.runSuspendedAction( null, this );
    }
}
