/*
 * Exposes a register operation as a three-argument function object. Invoking it arms a select
 * builder: with a positive timeout it schedules an ActionRunnable after that many milliseconds and
 * keeps the returned handle. Otherwise it sets the builder's result to Unit at once.
 */
package unnamed;

public final class RegisterFunction extends zm1 implements SuspendTriFunction {

    /**
     * A shared singleton whose descriptor records arity 3, the SelectHandle owner, the name and
     * the JVM signature.
     */
    public static final RegisterFunction REGISTER = new RegisterFunction(3,
        SelectHandle.class,
        "register",
        "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
        0);

    public RegisterFunction(int argumentCount, Class owner, String name, String signature, int flags) {
        super(argumentCount, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver, Object select, Object param) {
        SelectHandle selectHandle = (SelectHandle) receiver;
        SelectBuilder selectBuilder = (SelectBuilder) select;
        long timeoutMillis = selectHandle.timeout;
        Unit unit = Unit.INSTANCE;
        // A zero or negative timeout completes immediately, without scheduling anything.
        if (timeoutMillis <= 0) {
            selectBuilder.result = unit;
        } else {
            ActionRunnable action = new ActionRunnable(9, selectBuilder, selectHandle);
            zl0 context = selectBuilder.context;
            // The handle from invokeOnTimeout is stored on the builder for later use.
            selectBuilder.handle = MutableStateFactory.scopeFor(context).invokeOnTimeout(timeoutMillis, action, context);
        }
        return unit;
    }
}
