/*
 * Runs one of two queries on favorite_playlists with the connection passed to invoke, matching by
 * playlist type, sub id and location. Kind 0 deletes the rows that match all three and returns the
 * changed-row count from getChangedRowCount. Any other kind returns whether a row of that type
 * matches either the sub id or the location.
 */
package unnamed;

public final class FavoritePlaylistQuery implements Lambda1 {

    public final int kind;

    public final int playlistType;
    public final long subId;
    public final String location;

    /**
     * The argument order differs from the field order: type comes first, then kind.
     */
    public FavoritePlaylistQuery(int type, int kind, long subId, String location) {
        this.kind = kind;
        this.playlistType = type;
        this.subId = subId;
        this.location = location;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            int kind = this.kind;
            boolean found = true;
            String location = this.location;
            long subId = this.subId;
            int playlistType = this.playlistType;
            DatabaseConnection connection = (DatabaseConnection) object;
            switch (kind) {
                case 0: {
                    StatementCursor statement = connection.prepare("DELETE FROM favorite_playlists where type = ? and sub_id = ? and location = ?");
                    long type = playlistType;
                    int changes;
                    try {
                        statement.bindLong(1, type);
                        statement.bindLong(2, subId);
                        statement.bindString(3, location);
                        statement.step();
                        changes = CommonUtils.getChangedRowCount(connection);
                    } finally {
                        // The statement is closed in finally, even when binding or stepping
                        // throws.
                        statement.close();
                    }
                    return changes;
                }
                default: {
                    StatementCursor statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM favorite_playlists WHERE type = ? AND (sub_id = ? OR location = ?))");
                    long type = playlistType;
                    boolean exists;
                    try {
                        statement.bindLong(1, type);
                        statement.bindLong(2, subId);
                        statement.bindString(3, location);
                        // No row, or a first column of 0, gives false; any other value gives true.
                        exists = statement.step() ? (int) statement.getLong(0) == 0 ? false : found : false;
                    } finally {
                        statement.close();
                    }
                    return exists;
                }
            }
        } catch (Throwable throwable) {
            // Failures reach the caller as the original throwable, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
