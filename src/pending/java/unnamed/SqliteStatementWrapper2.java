/*
 * Wraps an SQLiteStatement, passing it to the SqliteStatementWrapper superclass and keeping its
 * own reference, while also implementing zy4.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper2 extends SqliteStatementWrapper implements zy4 {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper2(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
}
