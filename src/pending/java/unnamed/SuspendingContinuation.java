package unnamed;

public final class SuspendingContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Arguments are null here; this continuation carries the saved result and label into
        // getSongsForItem.
        return FocusUtils.getSongsForItem(null, null, this);
    }

    public SuspendingContinuation(CoroutineContinuation continuationImpl) {
        super(continuationImpl);
    }
}
