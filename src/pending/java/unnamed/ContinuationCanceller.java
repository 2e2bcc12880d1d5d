/*
 * Holds a suspended continuation and a cancel handler: resumeWithError resumes the continuation
 * with a failure result wrapping the error, and clear drops both references, after which
 * resumeWithError does nothing.
 */
package unnamed;

public final class ContinuationCanceller extends CancelCallback {

    public SuspendContinuation continuation;
    public UnaryFunction onCancelHandle;

    @Override
    public final void resumeWithError(Throwable error) {
        SuspendContinuation continuation = this.continuation;
        // Null if never set or after clear, in which case the error is dropped.
        if (continuation != null) {
            Object failure = CoroutineResults.failure(error);
            continuation.resumeWith(failure);
        }
    }

    @Override
    public final void clear() {
        onCancelHandle = null;
        continuation = null;
    }
}
