/*
 * Suspension frame for a call into ThrowingOwner: invokeSuspend stores the resumed value, sets the
 * top bit of labelBits and hands this frame back to owner.resume with null arguments.
 */
package unnamed;

public final class ThrowingContinuation extends ContinuationImpl2 {
    public final ThrowingOwner owner;
    public Object target;
    public int labelBits;
    public int index;
    public Object result;
    public Throwable failure;

    public ThrowingContinuation(ThrowingOwner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.resume(null, null, this);
    }
}
