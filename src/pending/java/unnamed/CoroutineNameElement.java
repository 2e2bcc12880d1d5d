/*
 * A keyed coroutine context element carrying a fixed name, with equality and hashing based only on
 * that name. Every instance shares the one KEY object and the same name.
 */
package unnamed;

public final class CoroutineNameElement extends KeyedElement {
    public static final EmptyComposableMarker KEY = new EmptyComposableMarker(8);
    public final String name;

    public CoroutineNameElement() {
        super(KEY);
        this.name = "Room Invalidation Tracker Refresh";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineNameElement)) {
            return false;
        }
        return z12.k(this.name, ((CoroutineNameElement) obj).name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return MaterialPalette.appendStringAndChar(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
