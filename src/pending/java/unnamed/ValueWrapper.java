package unnamed;

/**
 * Equality follows the delegate.
 */
public final class ValueWrapper implements ValueKey {
    public final ValueSource delegate;

    public ValueWrapper(ValueSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ValueWrapper) && this.delegate.equals(((ValueWrapper) o).delegate);
    }

    @Override
    public final int hashCode() {
        // Equal delegates give equal hashes, so multiplying by 31 keeps hashCode consistent with
        // equals.
        return this.delegate.hashCode() * 31;
    }
}
