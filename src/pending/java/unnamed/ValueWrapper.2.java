package unnamed;

/**
 * Adds only toString, which delegates to the wrapped value; value must be non-null.
 */
public final class ValueWrapper {
    public final WrappedValue value;

    public ValueWrapper(WrappedValue value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value.toString();
    }
}
