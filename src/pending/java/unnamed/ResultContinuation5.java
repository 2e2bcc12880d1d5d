/*
 * A continuation that only records the value it is resumed with. Resuming also clears delegate,
 * and its context is always the shared CoroutineSingletons2 instance.
 */
package unnamed;

public final class ResultContinuation5 implements Continuation3 {
    public Object result;
    public Continuation3 delegate = null;
    public JobHandle parentJob = null;

    @Override
    public final ExecutionContext getContext() {
        return CoroutineSingletons2.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.result = obj;
    }
}
