/*
 * A state record for a read-only snapshot: writes and modifications throw, the write observer is
 * null, and commit settles the previous record once.
 */
package unnamed;

public final class ReadOnlyStateRecord extends StateRecord {
   public final Function1 readObserver;
   public final StateRecord previous;

   @Override
   public final boolean isValid() {
      return true;
   }

   @Override
   public final void assign() {
      ComposeErrors.unsupported();
      throw null;
   }

   @Override
   public final void release() {
   }

   @Override
   public final void remove() {
      ComposeErrors.unsupported();
      throw null;
   }

   @Override
   public final void modify(ObservedState otherValue) {
      GlobalSnapshot snapshot = SnapshotKt.globalSnapshot;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final Function1 getWriteObserver() {
      return null;
   }

   @Override
   public final StateRecord withReadObserver(Function1 readObserver) {
      // Merges the new observer with the current one into a fresh record over the same previous
      // record, whose constructor calls assign on it again.
      return new ReadOnlyStateRecord(this.snapshotId, this.invalid, SnapshotKt.mergeReadObservers(readObserver, this.readObserver, true), this.previous);
   }

   @Override
   public final void commit() {
      StateRecord previous = this.previous;
      // The committed flag makes commit run once; repeated calls do nothing.
      if (!this.committed) {
         // Unlinks only when this record's snapshot id differs from the previous record's.
         if (this.snapshotId != previous.getSnapshotId()) {
            this.unlink();
         }

         previous.remove();
         this.committed = true;
         // Release happens while holding the shared snapshot lock.
         synchronized (SnapshotKt.lock) {
            this.releaseLocked();
         }
      }
   }

   @Override
   public final Function1 getReadObserver() {
      return this.readObserver;
   }

   public ReadOnlyStateRecord(long snapshotId, SnapshotIdSet invalid, Function1 readObserver, StateRecord previous) {
      super(snapshotId, invalid);
      this.readObserver = readObserver;
      this.previous = previous;
      // The previous record's assign runs at construction, and commit later calls its remove.
      previous.assign();
   }
}
