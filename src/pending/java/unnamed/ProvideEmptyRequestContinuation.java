package unnamed;

public final class ProvideEmptyRequestContinuation extends qk0 {
    public Object result;
    public int label;
    public final PlayRequestFactory owner;

    public ProvideEmptyRequestContinuation(PlayRequestFactory owner, qk0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to flag a resumption before provideEmptyRequest is called
        // again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.provideEmptyRequest(null, this);
    }
}
