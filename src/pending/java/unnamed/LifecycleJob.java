/*
 * Ties a coroutine context to a lifecycle. The job is cancelled at once if the lifecycle is
 * already DESTROYED at construction. Otherwise it is cancelled when a later state change finds the
 * lifecycle at or below DESTROYED, and this observer then unregisters itself. Both constructor
 * arguments are null-checked through getClass.
 */
package unnamed;

public final class LifecycleJob implements LifecycleStateObserver, CoroutineScope {
    public final LifecycleHandle lifecycle;
    public final Continuation continuation;

    public LifecycleJob(LifecycleHandle lifecycle, Continuation continuation) {
        lifecycle.getClass();
        continuation.getClass();
        this.lifecycle = lifecycle;
        this.continuation = continuation;
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            UiHelpers5.cancelContextJob(continuation, null);
        }
    }

    @Override
    public final Continuation getContinuation() {
        return this.continuation;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        LifecycleHandle lifecycle = this.lifecycle;
        if (lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            UiHelpers5.cancelContextJob(this.continuation, null);
        }
    }
}
