/*
 * Reads genres from the genres table. queryAll turns a sort mode into an ORDER BY clause and runs
 * the query through the database holder inside a coroutine context. readGenre maps one row to a
 * Genre: the genre column is required, and every other column is optional.
 */
package unnamed;

import java.util.TreeMap;

public final class GenreStore {

    public final CoroutineScopeHolder database;

    public GenreStore(CoroutineScopeHolder roomDatabase) {
        this.database = roomDatabase;
    }

    /**
     * A missing genre_id, genre_id_mediastore or song_count column reads as 0. A missing or SQL
     * NULL category reads as null.
     */
    public static Genre readGenre(StatementCursor cursor) {
        int columnIndex = StatementColumns.indexOf(cursor, "genre_id");
        int columnIndex2 = StatementColumns.indexOf(cursor, "genre");
        int columnIndex3 = StatementColumns.indexOf(cursor, "category");
        int columnIndex4 = StatementColumns.indexOf(cursor, "genre_id_mediastore");
        int columnIndex5 = StatementColumns.indexOf(cursor, "song_count");
        long noValue = 0L;
        long id = columnIndex == -1 ? 0L : cursor.getLong(columnIndex);
        String missing = null;
        if (columnIndex2 != -1) {
            String name = cursor.getText(columnIndex2);
            String category = columnIndex3 != -1 && !cursor.isNull(columnIndex3) ? cursor.getText(columnIndex3) : missing;
            long mediaStoreId = columnIndex4 != -1 ? cursor.getLong(columnIndex4) : noValue;
            // song_count is read as a long and narrowed to int, so values outside the int range
            // wrap.
            int songCount = columnIndex5 == -1 ? 0 : (int) cursor.getLong(columnIndex5);
            return new Genre(id, name, category, mediaStoreId, songCount);
        }
        // With no genre column the row cannot be mapped, and no Genre is built.
        Failures.invalidState("Missing column 'genre' for a NON-NULL value, column not found in result.");
        return null;
    }

    public final Object queryAll(SortMode sortMode, ContinuationImpl2 continuationImpl2) {
        sortMode.getClass();
        SortRef sortRef = sortMode.sortRef;
        String str = "genre_id";
        // Only two sort keys change the column: mapping 3 sorts by genre and mapping 13 by
        // song_count. All others sort by genre_id.
        switch (SortWhenMappings.$EnumSwitchMapping$0[sortRef.ordinal()]) {
            case 3:
                str = "genre";
                break;
            case 13:
                str = "song_count";
                break;
            default:
                break;
        }
        // For example, mapping 13 with revert set gives "SELECT * from genres order by song_count
        // DESC". The column always comes from the three fixed names above.
        String sql = "SELECT * from genres order by ".concat(str + " " + (sortMode.revert ? "DESC" : "ASC"));
        ContextHolder descriptor = new ContextHolder(12, sql, null);
        TreeMap treeMap = QueryCache.cache;
        ContextHolder wrap = ListConverter.wrap(descriptor).build();
        String query = (String) wrap.query;
        ActionDispatcher2 action = new ActionDispatcher2(query, wrap, this, 14);
        return BuildersKt.runInContext(continuationImpl2, this.database, true, false, action);
    }
}
