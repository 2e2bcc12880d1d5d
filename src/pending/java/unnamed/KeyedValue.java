/*
 * An immutable holder that pairs a value with a converter and has no behaviour of its own.
 */
package unnamed;

public final class KeyedValue implements KeyedEntry {

    public final Object value;
    public final ValueConverter2 converter;

    public KeyedValue(Object obj, ValueConverter2 valueConverter2) {
        this.value = obj;
        this.converter = valueConverter2;
    }
}
