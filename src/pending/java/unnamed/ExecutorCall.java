/*
 * Wraps a CancellableJob together with an Executor. enqueue wraps the callback in a TaskHost (tag
 * 11) that keeps this call, then hands it to the delegate. cancel, getRequest and isExecuted
 * simply forward to the delegate.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCall implements CancellableJob {
    public final Executor executor;
    public final CancellableJob delegate;

    public ExecutorCall(Executor executor, CancellableJob delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void enqueue(ResponseCallback callback) {
        // The delegate receives only the wrapper, so the caller's callback is reached only through
        // that TaskHost.
        TaskHost wrapped = new TaskHost(11, this, callback, false);
        delegate.enqueue(wrapped);
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final CancellableJob clone() {
        // The copy clones the delegate but keeps the same executor, so a retried call is wrapped
        // the same way.
        CancellableJob cloned = delegate.clone();
        return new ExecutorCall(executor, cloned);
    }

    @Override
    public final SpannedBase getRequest() {
        return delegate.getRequest();
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }
}
