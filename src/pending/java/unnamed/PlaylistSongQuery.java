/*
 * Runs a single-row lookup of playlist_songs by playlist id and position against a
 * DatabaseConnection passed to invoke. It maps the first matching row to an EmitItem, or returns
 * null when nothing matches. The prepared statement is closed in every case.
 */
package unnamed;

/**
 * @sql SELECT * FROM playlist_songs WHERE playlist_id = ? AND position = ?
 */
public final class PlaylistSongQuery implements Function1 {
    public final long playlistId;
    public final int position;

    /**
     * The constructor takes position before playlistId, which is the reverse of the field order,
     * so callers must pass them in that order.
     */
    public PlaylistSongQuery(int position,long playlistId) {
        this.playlistId = playlistId;
        this.position = position;
    }

    @Override
    public final Object invoke(Object database) {
        DatabaseConnection _db = (DatabaseConnection)database;
        String _sql = "SELECT * FROM playlist_songs WHERE playlist_id = ? AND position = ?";
        StatementCursor _stmt = _db.prepare(_sql);

        EmitItem row;
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, this.playlistId);
            _argIndex = 2;
            // Position is stored as an int but is bound with bindLong, and it is read back by
            // narrowing getLong to int.
            _stmt.bindLong(_argIndex, (long)this.position);
            // All five column indexes are looked up before stepping, so a result set missing any
            // of these columns fails with the helper's exception even when there are no rows.
            int _columnIndexOfId = ComposeHelpers.getColumnIndexOrThrow(_stmt, "playlist_song_id");
            int _columnIndexOfId_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt, "_id");
            int _columnIndexOfId_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt, "playlist_id");
            int _columnIndexOfPosition = ComposeHelpers.getColumnIndexOrThrow(_stmt, "position");
            int _columnIndexOfPath = ComposeHelpers.getColumnIndexOrThrow(_stmt, "path");
            EmitItem _result;
            // step is called only once, so if several rows match, only the first is read.
            if (_stmt.step()) {
                long _tmpPlaylistSongId = _stmt.getLong(_columnIndexOfId);
                long _tmpId = _stmt.getLong(_columnIndexOfId_1);
                long _tmpPlaylistId = _stmt.getLong(_columnIndexOfId_2);
                int _tmpPosition = (int)_stmt.getLong(_columnIndexOfPosition);
                String _tmpPath = _stmt.getText(_columnIndexOfPath);
                _result = new EmitItem(_tmpPlaylistSongId, _tmpId, _tmpPlaylistId, _tmpPosition, _tmpPath);
            } else {
                _result = null;
            }

            row = _result;
        } finally {
            // Closing happens in finally, so the statement is released even when binding or
            // reading throws.
            _stmt.close();
        }

        return row;
    }
}
