/*
 * A coroutine job that is always active and never cancelled. `cancel` does nothing. Completion
 * handlers and children get a no-op handle and are never called by this job. `start` returns
 * false, and `join` and `getCancellationException` throw. One shared instance is keyed by
 * `jobKey`, so it can stand as the job element of a coroutine context.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends KeyedElement implements Job2 {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(ComposerSlotKeys.jobKey);

    public NonCancellableJob(ContextKey key) {
        super(key);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final CancellationException getCancellationException() {
        // There is no cancellation cause to return, because this job never leaves the active
        // state.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final DisposableHandleRef invokeOnCompletion(SingleArgAction handler) {
        return NoOpDisposable.INSTANCE;
    }

    @Override
    public final DisposableHandleRef invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, SwitchMenuAction handler) {
        return NoOpDisposable.INSTANCE;
    }

    @Override
    public final boolean start() {
        // False means the job was already started, since it is active from construction.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final Object join(ContinuationImpl2 continuation) {
        // Joining would wait for a completion that never comes, so it throws instead of suspending
        // forever.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final ChildHandleRef attachChild(LastFmCall child) {
        return NoOpDisposable.INSTANCE;
    }
}
