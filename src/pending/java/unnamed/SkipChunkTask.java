/*
 * Background task that drops length bytes from its DataBuffer, writes a reset with code 9 for its
 * id, and then removes the id from the connection's pending set while holding the connection's
 * lock.
 */
package unnamed;

import java.io.IOException;

public final class SkipChunkTask extends BackgroundTask {
    public final StreamConnection store;
    public final int id;
    public final DataBuffer stream;
    public final int length;

    public SkipChunkTask(final String taskName, final StreamConnection store, final int id, final DataBuffer stream, final int length, final boolean recurring) {
        super(taskName, true);
        this.store = store;
        this.id = id;
        this.stream = stream;
        this.length = length;
    }

    @Override
    public final long skipAndRelease() {
        try {
            // Throws NullPointerException if observer is null, before any bytes are skipped.
            store.observer.getClass();
            stream.skip(length);
            store.writer.writeReset(id, 9);
            // The removal locks the same store object, so it does not run alongside other code
            // that synchronizes on store.
            synchronized (store) {
                store.pendingIds.remove(id);
            }
        } catch (final IOException x) {
            return -1L;
        }
        return -1L;
    }
}
