package unnamed;

/**
 * Equality follows the delegate.
 * Made with a WrappedValue instead, it adds only toString, which delegates to the wrapped value;
 * value must be non-null.
 */
public final class ValueWrapper implements ValueKey {
    public final ValueSource delegate;
    public final WrappedValue value;

    public ValueWrapper(ValueSource delegate) {
        this.delegate = delegate;
        this.value = null;
    }

    public ValueWrapper(WrappedValue value) {
        this.delegate = null;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // A wrapper made with a WrappedValue has no delegate and keeps identity equality.
        if (this.delegate == null) {
            return this == o;
        }
        return (o instanceof ValueWrapper) && this.delegate.equals(((ValueWrapper) o).delegate);
    }

    @Override
    public final int hashCode() {
        // Equal delegates give equal hashes, so multiplying by 31 keeps hashCode consistent with
        // equals.
        return this.delegate == null ? super.hashCode() : this.delegate.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return value == null ? super.toString() : value.toString();
    }
}
