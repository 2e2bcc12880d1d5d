/*
 * A KeyedElement with a mutable enabled flag, false until set, plus a shared static
 * CompositeCallback built with 28.
 */
package unnamed;

public final class OptionsHolder extends KeyedElement {
    public static final CompositeCallback defaults = new CompositeCallback(28);
    public boolean enabled;

    public OptionsHolder(ContextKey key) {
        super(key);
    }
}
