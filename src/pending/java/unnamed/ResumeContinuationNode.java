/*
 * A cancellation handler that resumes its held continuation with Unit when cancellation is
 * signalled, and reports itself as not cancellable.
 */
package unnamed;

/**
 * A straightforward implementation of [CancelHandlerBase] for just resuming a continuation
 */
public final class ResumeContinuationNode extends CancelHandlerBase {
    public final CancellableContinuation continuation;

    public ResumeContinuationNode(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        // The cause is ignored, so the continuation resumes normally rather than with an
        // exception.
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
