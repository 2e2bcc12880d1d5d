package unnamed;

/**
 * Holds one payload fixed at construction, which may be null.
 */
public final class ValueHolder {
    public final Payload value;

    public ValueHolder(Payload payload) {
        this.value = payload;
    }
}
