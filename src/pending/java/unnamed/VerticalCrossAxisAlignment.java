/*
 * Cross-axis alignment that delegates to a VerticalAlignment and uses only the size and space
 * arguments.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends ComposableFunctions {
    public final VerticalAlignment vertical;

    public VerticalCrossAxisAlignment(VerticalAlignment verticalAlignment) {
        this.vertical = verticalAlignment;
    }

    @Override
    public final int align(int size, int space, Callback callback, qn3 placeable, int beforeLine) {
        // The arguments are swapped, with space passed first and size second.
        return this.vertical.align(space, size);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        return z12.k(this.vertical, ((VerticalCrossAxisAlignment) obj).vertical);
    }

    public final int hashCode() {
        // The hash uses only the alignment's bias.
        return Float.hashCode(this.vertical.bias);
    }

    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ')';
    }
}
