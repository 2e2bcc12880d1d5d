/*
 * Wraps a RandomAccessFile so that readers can be opened from it, counted under a ReentrantLock.
 * openReader and size throw IllegalStateException once closed is set. close marks the wrapper
 * closed and closes the file only if openCount is zero at that moment. Access to the file itself
 * is synchronized on this object, apart from the lock that guards the flags.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedRandomAccessFile implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock;
    /**
     * The number of readers handed out by openReader; close reads it once to decide whether to
     * close the file right away.
     */
    public int openCount;
    public boolean closed;

    public SharedRandomAccessFile(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
        this.lock = new ReentrantLock();
    }

    public final FileSource openReader(long position) {
        ReentrantLock reentrantLock = this.lock;
        // The count is raised under the lock, and the FileSource is created after the lock is
        // released.
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileSource(this, position);
    }

    @Override
    public final void close() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            int i;
            try {
                // Only the first call sets closed; later calls return at once.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                i = this.openCount;
            } finally {
                reentrantLock.unlock();
            }
            // the file is closed only when no reader is still open
            if (i == 0) {
                synchronized (this) {
                    this.file.close();
                }
            }
        } catch (Throwable th) {
            // Any Throwable, including an IOException from closing the file, is rethrown unchanged
            // even though close declares none.
            throw sneakyThrow(th);
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        // Reads the length under this object's monitor, the same one close holds while closing the
        // file.
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
