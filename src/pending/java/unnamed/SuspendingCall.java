/*
 * Carries the resume state for a suspending call to AbstractBackupHandler.executeSuspend.
 * invokeSuspend stores the resumed result, sets the sign bit of label, and calls executeSuspend
 * again with this object as its continuation.
 */
package unnamed;

public final class SuspendingCall extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final AbstractBackupHandler handler;

    public SuspendingCall(AbstractBackupHandler abstractBackupHandler, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.handler = abstractBackupHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        int i = this.label;
        // For label 2, label becomes 2 | 0x80000000, a negative int whose low bits still read 2.
        this.label = i | Integer.MIN_VALUE;
        return AbstractBackupHandler.executeSuspend(this.handler, null, null, this);
    }
}
