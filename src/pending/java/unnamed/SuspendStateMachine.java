/*
 * Keeps the suspended state of QueryExecutor.execute between resumptions. invokeSuspend saves the
 * resumed result, sets the sign bit of label to mark a resumption, and re-enters execute with this
 * object as its continuation.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl2 {
    public QuerySource source;

    public String text;

    public String[] parts;

    public int index;

    public int count;

    public int position;

    public Object result;

    public int label;

    public final QueryExecutor owner;

    public SuspendStateMachine(QueryExecutor owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return QueryExecutor.execute(this.owner, null, 0, this);
    }
}
