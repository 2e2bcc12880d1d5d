/*
 * Builds an ArtistEntity from the current cursor row, looking up each column by name. The artist
 * name is required, while the id and both counts fall back to zero when their column is absent
 * from the result.
 */
package unnamed;

public final class ArtistCursorMapper {

    public final CoroutineScopeHolder connection;

    public ArtistCursorMapper(CoroutineScopeHolder connection) {
        this.connection = connection;
    }

    public static ArtistEntity fromCursor(StatementCursor cursor) {
        // findColumnIndex returns -1 for a missing column, and each read below checks for that
        // before touching the cursor.
        int indexColumn = ComposeHelpers.findColumnIndex(cursor, "artist_id");
        int indexColumn2 = ComposeHelpers.findColumnIndex(cursor, "artist");
        int indexColumn3 = ComposeHelpers.findColumnIndex(cursor, "album_count");
        int indexColumn4 = ComposeHelpers.findColumnIndex(cursor, "song_count");
        long cursorGetLong = indexColumn == -1 ? 0L : cursor.getLong(indexColumn);
        if (indexColumn2 != -1) {
            String cursorGetText = cursor.getText(indexColumn2);
            // Counts are read as long and narrowed to int; for example, a result with no
            // album_count column yields 0 albums.
            int cursorGetLong2 = indexColumn3 == -1 ? 0 : (int) cursor.getLong(indexColumn3);
            return new ArtistEntity(
                cursorGetLong2,
                indexColumn4 != -1 ? (int) cursor.getLong(indexColumn4) : 0,
                cursorGetLong,
                cursorGetText
            );
        } else {
            // The entity needs a non-null name, so a missing artist column is reported through
            // throwIllegalState instead of building an entity.
            SwitchedDispatcher.throwIllegalState("Missing column 'artist' for a NON-NULL value, column not found in result.");
            return null;
        }
    }
}
