/*
 * Wraps a Dispatcher as a single coroutine-context element identified by one shared static key.
 * Lookup, merging and key removal go to MaterialDefaults helpers, which receive this element.
 */
package unnamed;

public final class ContextElement implements CoroutineElement {
    public static final CompositeCallback KEY = new CompositeCallback(23);

    public final Dispatcher source;

    public ContextElement(Dispatcher dispatcher) {
        this.source = dispatcher;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // A lone element folds with one call of the operation, passing the accumulator and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext get(ContextKey key) {
        return MaterialDefaults.elementGet(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return MaterialDefaults.elementPlus(this, context);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return MaterialDefaults.minusKey(this, key);
    }
}
