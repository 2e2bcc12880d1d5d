/*
 * Continuation that stores its resume result and re-enters SuspendingTask.runSuspending with
 * itself, so the suspended task continues from its saved label.
 */
package unnamed;

public final class LabelledContinuation extends qk0 {
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public LabelledContinuation(SuspendingTask owner, qk0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower state bits intact; for example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return SuspendingTask.runSuspending(this.owner, this);
    }
}
