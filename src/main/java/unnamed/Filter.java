package unnamed;

/**
 * A filter that a list page offers, chosen by {@code kind}.
 */
public final class Filter {
    public final int kind;

    public Filter(int kind) {
        this.kind = kind;
    }
}
