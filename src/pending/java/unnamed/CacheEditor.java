/*
 * Edits one cache entry under the cache's lock. newSource marks a slot as written and makes sure
 * its dirty file exists. commit hands the edit to the cache and then closes the editor. Only the
 * DiskLruCache constructor leaves closed false; the other two start closed, so commit and
 * newSource throw on editors built by them.
 */
package unnamed;

import java.util.ArrayList;

public final class CacheEditor {
   public final Object entry;
   public Object written;
   public Object cache;
   public boolean closed;

   public CacheEditor() {
      this.entry = new Object();
      this.written = new ArrayList<>();
      this.cache = new ArrayList<>();
      this.closed = true;
   }

   public void commit(boolean success) {
      DiskLruCache cache = (DiskLruCache) this.cache;
      synchronized (cache) {
         if (closed) {
            throw new IllegalStateException("editor is closed");
         }

         // The edit is completed only if the entry still names this editor as its current one; the
         // editor is closed either way, so a second commit throws.
         if (ObjectUtils.equal(((DiskLruEntry) this.entry).currentEditor, this)) {
            DiskLruCache.completeEdit(cache, this, success);
         }

         this.closed = true;
      }
   }

   public CacheFile newSource(int position) {
      DiskLruCache diskCache = (DiskLruCache) this.cache;
      synchronized (diskCache) {
         if (this.closed) {
            throw new IllegalStateException("editor is closed");
         } else {
            ((boolean[]) this.written)[position] = true;
            Object dirtyFile = ((DiskLruEntry) this.entry).dirtyFiles.get(position);
            JournalWriter journalWriter = diskCache.journal;
            CacheFile file = (CacheFile) dirtyFile;
            if (!journalWriter.exists(file)) {
               ImageUtils.closeQuietly(journalWriter.open(file, false));
            }

            return (CacheFile) dirtyFile;
         }
      }
   }

   public CacheEditor(ComposableLambdaCache entry, WrittenFlags written, CacheHolder cache) {
      this.entry = entry;
      this.written = written;
      this.cache = cache;
      this.closed = true;
   }

   public CacheEditor(DiskLruCache cache, DiskLruEntry entry) {
      this.cache = cache;
      this.entry = entry;
      this.written = new boolean[2];
   }
}
