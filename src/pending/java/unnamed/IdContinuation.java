package unnamed;

/**
 * Suspension state for EntityLoader.id. label, result and offset survive across suspension.
 */
public final class IdContinuation extends ContinuationImpl2 {
    public final EntityLoader owner;
    public int label;
    public Object result;
    public long offset;

    public IdContinuation(EntityLoader owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered call to resume from label rather than start
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.id(null, 0L, this);
    }
}
