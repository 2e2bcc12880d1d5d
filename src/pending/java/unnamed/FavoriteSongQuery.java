/*
 * Runs one of two statements on the favorite_songs table, using the connection passed to invoke.
 * caseId 0 deletes the row that matches both songId and path and returns the changed-row count.
 * Any other id checks whether some row matches either the id or the path and returns a Boolean.
 * Statements are closed in finally blocks, and any throwable is rethrown unchanged.
 */
package unnamed;

public final class FavoriteSongQuery implements Function1 {
    public final int caseId;
    public final long songId;
    public final String path;

    public FavoriteSongQuery(int i, long j, String str) {
        this.caseId = i;
        this.songId = j;
        this.path = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.caseId;
            long j = this.songId;
            String str = this.path;
            boolean z = true;
            SqlConnection connection = (SqlConnection) obj;
            switch (i) {
                case 0:
                    connection.getClass();
                    // Parameters are bound by position: 1 is the id and 2 the path.
                    StatementCursor statement = connection.prepare("DELETE FROM favorite_songs where _id = ? and path = ?");
                    try {
                        statement.bindLong(1, j);
                        statement.bindString(2, str);
                        statement.step();
                        // The count is read from the connection right after step, before the
                        // statement is closed; it is 0 when no row had both values.
                        return Integer.valueOf(MathUtils.getTotalChangedRows(connection));
                    } finally {
                        statement.close();
                    }
                default:
                    connection.getClass();
                    // Uses "or", so a song counts as a favourite if either its id or its path is
                    // stored.
                    StatementCursor statement2 = connection.prepare("SELECT EXISTS(SELECT 1 from favorite_songs where _id = ? or path = ?)");
                    try {
                        statement2.bindLong(1, j);
                        statement2.bindString(2, str);
                        boolean z2 = false;
                        // With no result row the answer stays false; otherwise an EXISTS value of
                        // 0 means false and anything else means true.
                        if (statement2.step()) {
                            if (((int) statement2.getLong(0)) == 0) {
                                z = false;
                            }
                            z2 = Boolean.valueOf(z);
                        }
                        return z2;
                    } finally {
                        statement2.close();
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
