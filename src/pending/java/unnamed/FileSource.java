/*
 * Streams bytes from a file shared with other readers, starting at a given offset. `read` fills
 * the sink's writable segments from the file's own position in this source. Each seek and read
 * runs under the shared file's monitor, so sources sharing the file keep separate positions.
 * `close` releases this source's share, and the file itself is closed only when the last share is
 * released and the shared file is already marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements Source2 {
    public boolean closed;
    public final SharedRandomAccessFile file;
    /**
     * The next file offset to read. Only reads that return data advance it.
     */
    public long position;

    public FileSource(SharedRandomAccessFile handle, long position) {
        this.file = handle;
        this.position = position;
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            sink.getClass();
            if (closed) {
                Preconditions.failState("closed");
                return 0L;
            }
            SharedRandomAccessFile sharedRandomAccessFile = file;
            long start = position;
            // A negative count is rejected. A count of 0 makes `end` equal `start`, so the loop
            // ends at once and 0 is returned with no position change.
            if (byteCount < 0L) {
                Preconditions.failArgument(StringConcat.join("byteCount < 0: ", byteCount));
                return 0L;
            }
            long end = byteCount + start;
            long current = start;
            long result;
            while (true) {
                if (current < end) {
                    BufferSegment segment = sink.writableSegment(1);
                    byte[] data = segment.data;
                    int limit = segment.limit;
                    // A read is limited to what is still wanted and to the free room in the
                    // 8192-byte segment. With `limit` 8000 and 1000 bytes still wanted, `toRead`
                    // is 192.
                    int toRead = (int) Math.min(end - current, 8192 - limit);
                    int readTotal;
                    // Seek and read must stay together: another source on the same file could move
                    // the file pointer between them.
                    synchronized (sharedRandomAccessFile) {
                        data.getClass();
                        sharedRandomAccessFile.file.seek(current);
                        readTotal = 0;
                        // Short reads are retried until `toRead` is filled. An end-of-file after a
                        // partial read keeps the bytes already read, and -1 is used only when
                        // nothing was read.
                        while (readTotal < toRead) {
                            int read = sharedRandomAccessFile.file.read(data, limit + readTotal, toRead - readTotal);
                            if (read != -1) {
                                readTotal += read;
                                continue;
                            }
                            if (readTotal == 0) {
                                readTotal = -1;
                            }
                            break;
                        }
                    }
                    // Bytes that were read become visible by advancing the segment limit and the
                    // sink size together.
                    if (readTotal != -1) {
                        segment.limit += readTotal;
                        long count = readTotal;
                        current += count;
                        sink.size += count;
                        continue;
                    }
                    // end of file: drop the unused segment
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentRecycler.recycle(segment);
                    }
                    // End of file before any byte was read gives -1. Otherwise the bytes read so
                    // far are returned. Asking for 100 bytes at offset 50 of a 120-byte file
                    // returns 70, and the next call returns -1.
                    if (start == current) {
                        result = -1L;
                        break;
                    }
                }
                result = current - start;
                break;
            }
            // The -1 end marker must not move `position`.
            if (result != -1L) {
                this.position += result;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Utf8Charset timeout() {
        return Utf8Charset.NONE;
    }

    @Override
    public final void close() throws IOException {
        SharedRandomAccessFile sharedRandomAccessFile = file;
        if (closed) {
            return;
        }
        closed = true;
        // The reference count is changed under the shared lock so concurrent closes see a
        // consistent count.
        ReentrantLock reentrantLock = sharedRandomAccessFile.lock;
        reentrantLock.lock();
        try {
            // The file stays open while other sources still hold it, or while the shared file is
            // not yet marked closed.
            if (--sharedRandomAccessFile.refCount != 0) {
                return;
            }
            if (!sharedRandomAccessFile.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // Closing takes the same monitor as `read`, so the file cannot close in the middle of a
        // seek and read.
        synchronized (sharedRandomAccessFile) {
            sharedRandomAccessFile.file.close();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is unchecked and erased, so any throwable, including an `IOException`
        // from the file, propagates unchanged. The return type lets callers write `throw
        // sneakyThrow(...)`.
        throw (T) thrown;
    }
}
