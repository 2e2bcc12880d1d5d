/*
 * A read-only key/value pair used as a Map.Entry; setValue always throws, and equality and hashing
 * depend only on key and value.
 */
package unnamed;

import java.util.Map;

public final class MapEntryImpl implements Map.Entry, MappedMarker {
    public final Object key;
    public final Object value;

    public MapEntryImpl(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        return "MapEntry(key=" + this.key + ", value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        // A null key or value counts as 0. Example: a key hash of 2 and a value hash of 5 give
        // 2*31 + 5 = 67.
        int keyHash = this.key == null ? 0 : this.key.hashCode();
        return keyHash * 31 + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Only another MapEntryImpl can be equal, so a Map.Entry of any other class with the
            // same key and value compares unequal.
            if (!(other instanceof MapEntryImpl)) {
                return false;
            }

            MapEntryImpl entry = (MapEntryImpl) other;
            if (!Checks.areEqual(this.key, entry.key)) {
                return false;
            }

            if (!Checks.areEqual(this.value, entry.value)) {
                return false;
            }
        }

        return true;
    }
}
