/*
 * Immutable value that pairs a SongColumn with a reverse flag; equality and hashing use both
 * fields, so two modes match only when the column and the direction both agree.
 */
package unnamed;

public final class SortMode {

    public final SongColumn sortRef;

    public final boolean revert;

    public SortMode(SongColumn sortRef, boolean revert) {
        this.sortRef = sortRef;
        this.revert = revert;
    }

    public SortMode(SongColumn mode) {
        this(mode, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SortMode)) return false;

        SortMode sortMode = (SortMode) o;

        // Columns are compared by identity, not with equals.
        if (sortRef != sortMode.sortRef) return false;
        return revert == sortMode.revert;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when sortRef is null, since neither constructor checks it.
        int result = sortRef.hashCode();
        result = 31 * result + Boolean.hashCode(revert);
        return result;
    }

    @Override
    public final String toString() {
        return "SortMode(sortRef=" + sortRef + ", revert=" + revert + ")";
    }
}
