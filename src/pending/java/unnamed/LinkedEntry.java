/*
 * Read-only map entry with a fixed key and value, plus mutable next and previous links and a
 * removed flag. setValue always throws. Equality and hashing follow the key and value only, never
 * the links.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry, PeekableIterator {
    public final Object key;
    /**
     * The links and the removed flag are left for the owning structure to maintain; this class
     * never changes them.
     */
    public LinkedEntry next;
    public LinkedEntry previous;
    public boolean removed;
    public final MapValue value;

    public LinkedEntry(MapKey mapKey, MapValue mapValue) {
        this.key = mapKey;
        this.value = mapValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LinkedEntry) {
            LinkedEntry linkedEntry = (LinkedEntry) obj;
            if (ObjectEquality.areEqual(this.key, linkedEntry.key)) {
                // Values compare by equality, matching hashCode's use of value.hashCode().
                return ObjectEquality.areEqual(this.value, linkedEntry.value);
            }
            return false;
        }
        return false;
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
    public final int hashCode() {
        Object obj = this.key;
        // Value hash plus 31 times the key hash, with a null key counting as 0. The value is
        // dereferenced directly, so it must not be null.
        return this.value.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    @Override
    public Object setValue(Object obj) {
        // Entries are read-only, so replacing a value is refused.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        return "Entry(key=" + this.key + ", value=" + this.value + ")";
    }
}
