/*
 * Timestamped record holding an immutable list plus read and write counters. copyFrom takes all
 * three fields from another record under a shared lock, and withTime makes a record for a new time
 * carrying only the list.
 */
package unnamed;

public final class SnapshotRecord extends TimedValue {
    public int readCount;
    public ImmutableCollectionList value;
    public int writeCount;

    public SnapshotRecord(long j, ImmutableCollectionList immutableCollectionList) {
        super(j);
        this.value = immutableCollectionList;
    }

    @Override 
    public final void copyFrom(TimedValue timedValue) {
        synchronized (MaterialDefaults.lock) {
            // The argument must be a SnapshotRecord, or the cast throws ClassCastException.
            this.value = ((SnapshotRecord) timedValue).value;
            this.readCount = ((SnapshotRecord) timedValue).readCount;
            this.writeCount = ((SnapshotRecord) timedValue).writeCount;
        }
    }

    @Override 
    public final TimedValue withTime(long j) {
        // Only the list is carried over; both counters start at zero in the new record.
        return new SnapshotRecord(j, this.value);
    }
}
