/*
 * Declares a positional statement cursor: parameters are bound by index, rows are advanced with
 * step, columns are read from the current row, and reset or close end the cycle.
 */
package unnamed;

public interface StatementCursor extends AutoCloseable {
    void bindBlob(int pos, byte[] data);

    /**
     * Unlike the other binders, this one takes the value first and the position second.
     */
    void bindDouble(double value, int pos);

    void bindLong(int pos, long value);

    void bindNull(int pos);

    void bindString(int pos, String value);

    void clearBindings();

    int getColumnCount();

    String getColumnName(int pos);

    String getText(int pos);

    long getLong(int pos);

    boolean isNull(int pos);

    boolean step();

    void reset();

    // helper methods
    default boolean isFirstColumnTrue() {
        // Treats column 0 as a boolean, so any nonzero long counts as true.
        return getLong(0) != 0L;
    }
}
