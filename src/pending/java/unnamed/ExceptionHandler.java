/*
 * Coroutine error handler built on a keyed element. handleException reads the state field and
 * takes no further action. The image-loader constructor uses ComposerSlotKeys.KEY and sets state
 * to 1; the key constructor sets it to 0.
 */
package unnamed;

public final class ExceptionHandler extends KeyedElement implements CoroutineErrorHandler {
    public final int state;

    public ExceptionHandler(ImageLoader imageLoader) {
        super(ComposerSlotKeys.KEY);
        this.state = 1;
    }

    private final void reportError(ExecutionContext context, Throwable th) {}

    private final void suppressError(ExecutionContext context, Throwable th) {}

    @Override
    public final void handleException(ExecutionContext context, Throwable th) {
        int state = this.state;
    }

    public ExceptionHandler(ContextKey key) {
        super(key);
        this.state = 0;
    }
}
