/*
 * Resume state for the suspending MediaStoreSongs.all call; it keeps the delivered result and a
 * label, and each resume calls all again with this object so that method can continue from its
 * saved point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * @noinspection all
 */
public final class SuspendAllContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final MediaStoreSongs owner;

    public SuspendAllContinuation(MediaStoreSongs owner, ContinuationImpl completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result)
    {
        this.result = $result;
        // The top bit is set in label before re-entering all, and null is passed as the first
        // argument.
        this.label |= 0x80000000;
        return owner.all(null, this);
    }
}
