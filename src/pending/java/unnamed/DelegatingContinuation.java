/*
 * Holds the resume state for MatchingSource.containsMatching, keeping label, result, a source and
 * an offset while it is suspended; invokeSuspend sets the sign bit of label and calls
 * containsMatching again with this object.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationImpl2 {
    public final    MatchingSource owner;
    public int                 label;
    public Object              result;
    public am1                 source;
    public long                offset;

    public DelegatingContinuation(MatchingSource owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.containsMatching(0L, null, null, this);
    }
}
