/*
 * Runs one statement on the cache_images table through the SqlConnection passed to h, matching
 * rows on domain, id and source. Kind 0 deletes the matches and returns the changed-row count. Any
 * other kind reads at most one row and returns it as a PlayCountEntry, or null when nothing
 * matches. Each statement is closed in a finally block, and any Throwable leaves h unwrapped
 * through rethrow.
 */
package unnamed;

public final class CacheImageQuery implements am1 {
    public final int kind;
    public final int domain;
    public final long id;
    public final int source;

    public CacheImageQuery(final int domain, final int source, final int kind, final long id) {
        this.kind = kind;
        this.domain = domain;
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object h(final Object p1) {
        try {
            boolean enabled = true;
            switch (this.kind) {
                case 0: {
                    final int changes;
                    final StatementCursor deleteStatement = ((SqlConnection) p1).prepare("DELETE FROM cache_images WHERE cache_domain = ? AND cache_id = ? AND cache_source = ?");
                    try {
                        // Parameters are numbered from 1, in the order the placeholders appear in
                        // the SQL; domain and source are widened to long for binding.
                        deleteStatement.bindLong(1, (long) this.domain);
                        deleteStatement.bindLong(2, this.id);
                        deleteStatement.bindLong(3, (long) this.source);
                        deleteStatement.step();
                        changes = MathUtils.changedRowCount((SqlConnection) p1);
                    } finally {
                        deleteStatement.close();
                    }
                    return changes;
                }
                default: {
                    final StatementCursor statement = ((SqlConnection) p1).prepare("SELECT * FROM cache_images WHERE cache_domain = ? AND cache_id = ? AND cache_source = ? LIMIT 1");
                    try {
                        statement.bindLong(1, (long) this.domain);
                        statement.bindLong(2, this.id);
                        statement.bindLong(3, (long) this.source);
                        // Column positions are looked up by name before stepping, so the reads
                        // below use these indexes rather than a fixed column order.
                        final int domainIdx = ComposeHelpers.getColumnIndexOrThrow(statement, "cache_domain");
                        final int idIdx = ComposeHelpers.getColumnIndexOrThrow(statement, "cache_id");
                        final int sourceIdx = ComposeHelpers.getColumnIndexOrThrow(statement, "cache_source");
                        final int timestampIdx = ComposeHelpers.getColumnIndexOrThrow(statement, "timestamp");
                        final int emptyIdx = ComposeHelpers.getColumnIndexOrThrow(statement, "empty");
                        final int filenameIdx = ComposeHelpers.getColumnIndexOrThrow(statement, "filename");
                        Object entry;
                        // When step finds no row, entry stays null and that null is returned.
                        if (statement.step()) {
                            final int cacheDomain = (int) statement.getLong(domainIdx);
                            final long cacheId = statement.getLong(idIdx);
                            final int cacheSource = (int) statement.getLong(sourceIdx);
                            final long timestamp = statement.getLong(timestampIdx);
                            final int emptyValue = (int) statement.getLong(emptyIdx);
                            // enabled starts true and becomes false only when the stored value is
                            // 0, so any other value, for example 1 or -1, gives empty = true.
                            if (emptyValue == 0) enabled = false;
                            final boolean empty = enabled;
                            String filename = null;
                            // A NULL filename column stays null instead of being read as text.
                            if (!statement.isNull(filenameIdx)) {
                                filename = statement.getText(filenameIdx);
                            }
                            entry = new PlayCountEntry(cacheDomain, cacheId, cacheSource, timestamp, empty, filename);
                        } else entry = null;
                        return entry;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
