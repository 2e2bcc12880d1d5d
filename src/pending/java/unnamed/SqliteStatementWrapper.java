/*
 * Adapts either an Android SQLiteProgram or a Statement to the SqliteStatement interface. The
 * constructor fixes kind and target together. Each bind, clear or close call then switches on
 * kind, casts target to the matching type and forwards the call, so the two fields always agree.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;
import java.util.Objects;

/**
 * Wraps either a SQLiteProgram (kind 0) or a Statement (kind 1). Every bind call dispatches on
 * kind.
 */
public class SqliteStatementWrapper implements SqliteStatement {
    /**
     * Only the constructors set this, to 0 or 1. Any value other than 0 would fall to the default
     * branch and be treated as a Statement.
     */
    public final int kind;
    /**
     * Stored as Closeable so that one field can hold either type, which means Statement must
     * itself be a Closeable.
     */
    public final Closeable target;

    public SqliteStatementWrapper(SQLiteProgram program) {
        this.kind = 0;
        // Only the SQLiteProgram constructor rejects null. The Statement constructor stores
        // whatever it is given.
        Objects.requireNonNull(program);
        this.target = program;
    }

    public SqliteStatementWrapper(Statement stmt) {
        this.kind = 1;
        this.target = stmt;
    }
    
    @Override
    public final void bindDouble2(double value, int index) {
        // The interface passes the value before the index, but SQLiteProgram.bindDouble takes the
        // index first. The arguments are swapped on kind 0 only, so bindDouble2(1.5, 2) binds 1.5
        // to parameter 2.
        switch (kind) {
            case 0:
                ((SQLiteProgram) target).bindDouble(index, value);
                return;
            default:
                ((Statement) target).bindDouble2(value, index);
                return;
        }
    }
    
    @Override
    public final void bindNull2(int index) {
        switch (kind) {
            case 0:
                ((SQLiteProgram) target).bindNull(index);
                return;
            default:
                ((Statement) target).bindNull2(index);
                return;
        }
    }
    
    @Override
    public final void close() {
        // Only a wrapped SQLiteProgram is closed. For kind 1 this call does nothing.
        switch (kind) {
            case 0:
                ((SQLiteProgram) target).close();
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void bindLong2(int index, long value) {
        switch (kind) {
            case 0:
                ((SQLiteProgram) target).bindLong(index, value);
                return;
            default:
                ((Statement) target).bindLong2(index, value);
                return;
        }
    }
    
    @Override
    public void clearBindings2() {
        // On kind 0 this clears every existing binding of the wrapped program, not just one index.
        switch (kind) {
            case 0:
                ((SQLiteProgram) target).clearBindings();
                return;
            default:
                ((Statement) target).clearBindings2();
                return;
        }
    }
    
    @Override
    public final void bindBlob2(int index, byte[] value) {
        // Unlike bindString2, a null blob is forwarded with no check on either path.
        switch (kind) {
            case 0:
                ((SQLiteProgram) target).bindBlob(index, value);
                return;
            default:
                ((Statement) target).bindBlob2(index, value);
                return;
        }
    }
    
    @Override
    public final void bindString2(int index, String value) {
        switch (kind) {
            case 0:
                // A null string throws NullPointerException here on the SQLiteProgram path only.
                // The Statement path passes null through.
                Objects.requireNonNull(value);
                ((SQLiteProgram) target).bindString(index, value);
                return;
            default:
                ((Statement) target).bindString2(index, value);
                return;
        }
    }
}
