/*
 * An immutable pair of two nullable objects. It equals any PairView whose components are equal, so
 * equality holds across PairView implementations.
 */
package unnamed;

public final class ObjectPair implements PairView {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object getFirst() {
        return first;
    }

    @Override
    public final Object getSecond() {
        return second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PairView) {
            PairView other = (PairView) obj;
            return EqualityHelpers.areEqual(first, other.getFirst())
                && EqualityHelpers.areEqual(second, other.getSecond());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        if (first != null) result += first.hashCode();
        // The hash is 31 * hash(first) + hash(second), with null counting as 0. For example,
        // hashes 2 and 5 give 2 * 31 + 5 = 67.
        result *= 31;
        if (second != null) result += second.hashCode();
        return result;
    }
}
