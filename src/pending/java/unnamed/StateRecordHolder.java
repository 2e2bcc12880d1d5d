/*
 * StateRecordBase whose records wrap the given object and flag whether it is null; the constructor
 * forwards a NoArgAction.
 */
package unnamed;

public final class StateRecordHolder extends StateRecordBase {

    @Override
    public final StateRecordNode createRecord(Object obj) {
        return new StateRecordNode(this, obj, obj == null, null, null, false);
    }

    public StateRecordHolder(NoArgAction noArgAction) {
        super(noArgAction);
    }
}
