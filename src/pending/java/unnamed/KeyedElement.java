/*
 * A context element that is its own single-entry set. Its key is fixed at construction, and fold
 * applies the function once, to the initial value and this element. Lookup, removal and addition
 * are delegated to MaterialDefaults helpers.
 */
package unnamed;

public abstract class KeyedElement implements ContextElement {
    public final ContextKey key;

    public KeyedElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextSet minusKey(ContextKey contextKey) {
        return MaterialDefaults.minusKey(this, contextKey);
    }

    @Override
    public final ContextSet plus(ContextSet context) {
        return MaterialDefaults.addContext(this, context);
    }

    @Override
    public ContextElement get(ContextKey contextKey) {
        return MaterialDefaults.getElement(this, contextKey);
    }
}
