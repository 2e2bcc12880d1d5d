/*
 * Wraps a ValueMap whose entry under the null key holds either one value or a ValueList of values,
 * and bases equality, hashing and toString on that map.
 */
package unnamed;

public final class MultiValueMap {
    public final ValueMap map;

    public MultiValueMap(ValueMap map) {
        this.map = map;
    }

    /**
     * Takes the value under the null key. A plain value is removed and returned. For a list, the
     * element at the end is removed: [a, b] returns b and stores a directly, and a one-element
     * list empties the key. An empty list goes to ListErrors.fail.
     */
    public static final Object removeFirstValue(ValueMap map) {
        Object value = map.get(null);
        if (value == null) {
            return null;
        }
        if (value instanceof ValueList) {
            ValueList list = (ValueList) value;
            if (!list.isEmpty()) {
                int last = list.size - 1;
                Object removed = list.get(last);
                list.removeAt(last);
                if (list.isEmpty()) {
                    map.remove(null);
                }
                // a single remaining value is stored directly instead of in a list
                if (list.size == 1) {
                    map.set(null, list.first());
                }
                return removed;
            }
            ListErrors.fail("List is empty.");
            return null;
        }
        map.remove(null);
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiValueMap) {
            ValueMap otherMap = ((MultiValueMap) other).map;
            if (this.map.equals(otherMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
