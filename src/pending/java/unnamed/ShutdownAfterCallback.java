/*
 * Wraps a LoadCallback and a thread pool. The result, success or failure, is passed to the
 * delegate first and the pool is shut down afterwards. Each instance therefore serves one load.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

// Shuts the executor down once the delegate has been notified.
public final class ShutdownAfterCallback extends LoadCallback {
    public final LoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(LoadCallback loadCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = loadCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailed(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailed(th);
        } finally {
            // Being in finally, the shutdown also runs when the delegate throws.
            // ThreadPoolExecutor.shutdown lets queued tasks finish but rejects new ones.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onLoaded(CallbackHolder callbackHolder) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onLoaded(callbackHolder);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
