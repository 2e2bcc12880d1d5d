/*
 * Records a start index, a size and their source, calling gz1.a with a message when startIndex is
 * negative or size is not above zero.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final int size;
    public final RangeSource source;

    public IndexRange(int startIndex, int size, RangeSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (startIndex < 0) {
            gz1.a("startIndex should be >= 0");
        }

        if (size > 0) {
            return;
        }

        gz1.a("size should be > 0");
    }
}
