/*
 * Tracks one cache key's files: two clean files and two temporary dirty files whose paths the
 * constructor builds, a lengths array, and flags that newSnapshot reads to decide whether a
 * snapshot may be handed out.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskLruEntry {
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean writable;
    public CacheEditor currentEditor;
    public int redundantOpCount;
    public final DiskLruCache cache;

    public DiskLruEntry(DiskLruCache diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // For key "abc" this yields clean files abc.0 and abc.1 and dirty files abc.0.tmp and
        // abc.1.tmp; setLength rewinds the builder to "abc." on each pass.
        for (int index = 0; index < 2; index++) {
            sb.append(index);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final CacheSnapshot newSnapshot() {
        // A snapshot is offered only for a readable entry with no editor open and not marked
        // writable; otherwise null is returned.
        if (this.readable && this.currentEditor == null && !this.writable) {
            ArrayList arrayList = this.cleanFiles;
            DiskLruCache diskLruCache = this.cache;
            for (int i = 0; i < arrayList.size(); i++) {
                // One missing clean file drops the whole entry from the cache, ignoring any
                // IOException, and returns null.
                if (!diskLruCache.validator.exists((CacheFile) arrayList.get(i))) {
                    try {
                        // removeEntry may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        diskLruCache.removeEntry(this);
                    } catch (IOException unused) {
                    }
                    return null;
                }
            }
            // Each snapshot handed out counts one more redundant operation.
            this.redundantOpCount++;
            CacheSnapshot cacheSnapshot = new CacheSnapshot(diskLruCache, this);
            return cacheSnapshot;
        }
        return null;
    }
}
