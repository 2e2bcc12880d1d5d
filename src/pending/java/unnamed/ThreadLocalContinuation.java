/*
 * Wraps a continuation and keeps a per-thread snapshot of thread context, restoring it on resume
 * or cancellation. When the delegate's interceptor is not a CoroutineElement, the constructor
 * saves the state it finds. afterResume first restores the saved state, then switches thread
 * context for the delegate, resumes it, and switches back unless an undispatched completion still
 * holds its own saved state.
 */
package unnamed;

public final class ThreadLocalContinuation extends ContinuationBase {
    public final ThreadLocal<PairValue> threadLocalHolder = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public ThreadLocalContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        // ContextKey is added only when absent, so an existing element is kept as it is.
        super(continuation, coroutineContext.get(ContextKey.key) == null ? coroutineContext.plus(ContextKey.key) : coroutineContext);
        if (!(continuation.getContext().get(CoroutineKeys.INTERCEPTOR_KEY) instanceof CoroutineElement)) {
            Object updateThreadContext =
                    ThreadContextKt.updateThreadContext(coroutineContext, null);
            ThreadContextKt.restoreThreadContext(coroutineContext, updateThreadContext);
            saveThreadContext(coroutineContext, updateThreadContext);
        }
    }

    @Override
    public final void afterResume(Object obj) {
        ThreadLocalContinuation undispatchedCompletion = null;
        Continuation continuation = this.continuation;
        restoreThreadContext();
        Object objUnwrapValue = UiHelpers4.unwrapValue(obj);
        CoroutineContext context = continuation.getContext();
        Object objUpdateThreadContext = ThreadContextKt.updateThreadContext(context, null);
        if (objUpdateThreadContext != ThreadContextKt.UNDEFINED) {
            undispatchedCompletion = DrawableUtils.updateUndispatchedCompletion(continuation, context, objUpdateThreadContext);
        }
        try {
            continuation.resumeWith(objUnwrapValue);
        } catch (Throwable th) {
            // The restore runs on both the throwing and the normal path; each is skipped when the
            // completion still has its saved state.
            if (undispatchedCompletion == null || undispatchedCompletion.isThreadContextStale()) {
                ThreadContextKt.restoreThreadContext(context, objUpdateThreadContext);
            }
            throw th;
        }
        if (undispatchedCompletion == null || undispatchedCompletion.isThreadContextStale()) {
            ThreadContextKt.restoreThreadContext(context, objUpdateThreadContext);
        }
    }

    @Override
    public final void onCancellation() {
        restoreThreadContext();
    }

    /**
     * True when nothing was saved or the saved entry is still present on this thread; false when
     * it was set but already removed. The holder is cleared in every case.
     */
    public final boolean isThreadContextStale() {
        boolean z = false;
        if (this.threadLocalIsSet && this.threadLocalHolder.get() == null) {
            z = true;
        }
        this.threadLocalHolder.remove();
        return !z;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            PairValue threadStateToRecover = this.threadLocalHolder.get();
            if (threadStateToRecover != null) {
                ThreadContextKt.restoreThreadContext(
                        (CoroutineContext) threadStateToRecover.context,
                        threadStateToRecover.value);
            }
            this.threadLocalHolder.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext context, Object value) {
        // The volatile flag lets a restore on any thread know the ThreadLocal is worth checking.
        this.threadLocalIsSet = true;
        this.threadLocalHolder.set(new PairValue(context, value));
    }
}
