/*
 * Coroutine context element that handles uncaught exceptions. It first reports each exception
 * through RoomCoroutines.dispatchException together with the scope and registry, then forwards it
 * to the handler stored under the same key in the registry's context.
 */
package unnamed;

public final class ExceptionHandlerElement extends KeyedElement implements CoroutineErrorHandler {

    public final ScopeHandle scope;
    public final ExceptionRegistry registry;

    public ExceptionHandlerElement(ScopeHandle scope,
            ExceptionRegistry registry) {
        super(CoroutineKeys.ELEMENT_KEY);
        this.scope = scope;
        this.registry = registry;
    }

    @Override
    public void handleException(ExecutionContext context,
            Throwable exception) throws Throwable {
        RoomCoroutines.dispatchException(
                exception,
                new DispatchLambda3(12, scope, registry));

        CoroutineKeys key = CoroutineKeys.ELEMENT_KEY;
        // The lookup uses the same key this element registers under, so the registry's own handler
        // receives the exception next.
        CoroutineErrorHandler handler = (CoroutineErrorHandler) registry.context.get(key);
        // With no handler in the registry context, the exception is rethrown to the caller.
        if (handler == null) throw exception;
        handler.handleException(context, exception);
    }

}
