/*
 * Wraps a long so it compares and hashes by its value and gets a label for display: exactly 0
 * prints "Unspecified", 4294967296 prints "Sp", 8589934592 prints "Em", and any other value prints
 * "Invalid".
 */
package unnamed;

public final class TextUnitValue {
    public final long value;

    public TextUnitValue(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TextUnitValue)) {
            return false;
        }
        long j = ((TextUnitValue) obj).value;
        long j2 = this.value;
        return j2 == j;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long j = this.value;
        if (isSame(j, 0L)) {
            return "Unspecified";
        }
        if (isSame(j, 4294967296L)) {
            return "Sp";
        }
        if (isSame(j, 8589934592L)) {
            return "Em";
        }
        return "Invalid";
    }

    /**
     * Plain equality of two raw values; toString uses it for each label check.
     */
    public static final boolean isSame(long j, long j2) {
        return j == j2;
    }
}
