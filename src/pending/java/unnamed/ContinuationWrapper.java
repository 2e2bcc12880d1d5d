/*
 * Holds the suspended state of DataStoreHolder.execute. invokeSuspend records the resumed result,
 * sets the sign bit of label and calls execute again with this same object.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl2 {
    public DataStoreHolder stateHolder;
    public DataSource source;
    public Object result;
    public int label;
    public final DataStoreHolder owner;

    public ContinuationWrapper(DataStoreHolder delegate, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataStoreHolder.execute(this.owner, this);
    }
}
