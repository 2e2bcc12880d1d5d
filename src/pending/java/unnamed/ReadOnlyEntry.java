/*
 * A fixed key and value exposed as a map entry, whose equality, hash and text depend on actionId.
 * With id 0 it behaves like a standard map entry; with any other id those three fall back to
 * Object's identity versions. getKey and getValue return the stored fields for every id, and
 * setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyEntry implements Map.Entry, PeekableIterator {
    public final int actionId;
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(int i, Object key, Object value) {
        actionId = i;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        switch (actionId) {
            case 0:
                Map.Entry entry = obj instanceof Map.Entry ? (Map.Entry) obj : null;
                // Matches any Map.Entry, not only this class, and compares key and value with
                // null-tolerant equality.
                return entry != null && ObjectUtils.areEqual(entry.getKey(), key) && ObjectUtils.areEqual(entry.getValue(), getValue());
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final Object getKey() {
        switch (actionId) {
            case 0:
                return key;
            default:
                return key;
        }
    }

    @Override
    public Object getValue() {
        switch (actionId) {
            case 0:
                return value;
            default:
                return value;
        }
    }

    @Override
    public int hashCode() {
        switch (actionId) {
            case 0:
                Object obj = key;
                int i = 0;
                int v = obj != null ? obj.hashCode() : 0;
                Object val = getValue();
                if (val != null) {
                    i = val.hashCode();
                }
                // The hash is the key hash XOR the value hash, with null counting as 0; a key
                // hashing to 5 and a value hashing to 3 give 6.
                return v ^ i;
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object o) {
        switch (actionId) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        switch (actionId) {
            case 0:
                // Prints key=value, for example "a=1".
                return key + "=" + getValue();
            default:
                return super.toString();
        }
    }
}
