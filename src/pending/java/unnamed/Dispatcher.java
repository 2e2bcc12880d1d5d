/*
 * Base for coroutine dispatchers. It is a context element registered under CoroutineKeys.key, and
 * subclasses supply dispatchTask. get and minusKey accept both that key and a DispatcherKey, so a
 * lookup by either finds this element and removal by either yields EmptyCoroutineContext.
 * limitParallelism checks its argument with UiHelpers.checkParallelism and then wraps this
 * dispatcher in a LimitedDispatcher.
 */
package unnamed;

public abstract class Dispatcher extends KeyedElement implements ContinuationInterceptor {
    public Dispatcher() {
        super(CoroutineKeys.key);
    }

    public void dispatchDirect(CoroutineContext context, Runnable block) {
        AppUtils2.dispatchSafely(this, context, block);
    }

    public boolean needsDispatch(CoroutineContext context) {
        // Only an UnconfinedDispatcher instance answers false, whatever the context.
        return !(this instanceof UnconfinedDispatcher);
    }

    public Dispatcher limitParallelism(int parallelism) {
        UiHelpers.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        CoroutineContext context = this;

        key.getClass();
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            ContextKey ownKey = this.key;
            // A DispatcherKey matches when it is this element's key or has it as topKey. Even then
            // it matches only if tryCast.h(this) gives non-null; otherwise the context is returned
            // unchanged.
            if (ownKey == dispatcherKey || dispatcherKey.topKey == ownKey) {
                if ((ContinuationInterceptor) dispatcherKey.tryCast.h(this) != null) {
                    context = EmptyCoroutineContext.INSTANCE;
                }
            }
        } else if (CoroutineKeys.key == key) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        return context;
    }

    @Override
    public final ContinuationInterceptor get(ContextKey key) {
        key.getClass();
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            ContextKey ownKey = this.key;
            // Same matching rule as minusKey; a non-matching key of either kind yields null.
            if (ownKey == dispatcherKey || dispatcherKey.topKey == ownKey) {
                ContinuationInterceptor interceptor =
                        (ContinuationInterceptor) dispatcherKey.tryCast.h(this);
                if (interceptor != null) {
                    return interceptor;
                }
            }
        } else if (CoroutineKeys.key == key) {
            return this;
        }

        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + UiHelpers2.identityHashHex(this);
    }

    public abstract void dispatchTask(CoroutineContext context, Runnable block);

    public static final DispatcherKey Key =
            new DispatcherKey(CoroutineKeys.key, new SettingsAction(14));

}
