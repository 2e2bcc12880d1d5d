/*
 * Holds one snapshot record of a derived state: its cached value, the table of state objects it
 * read, and a hash of those dependencies. isValid checks a stored snapshot id and write count
 * first. Only when that stamp has moved does it recompute the hash through computeDependencyHash
 * and compare it with cachedHash. Reads and writes of the stamp and the dependency table are
 * guarded by SnapshotKt.lock.
 */
package unnamed;

public final class DerivedStateRecord extends TimedValue {
    /**
     * Sentinel for a record that has never been computed; isValid rejects any record whose value
     * is still UNSET.
     */
    public static final Object UNSET = new Object();
    public long validSnapshotId;
    public Object value = UNSET;
    public int validWriteCount;
    public StateObserverTable dependencies;
    public int cachedHash;

    public DerivedStateRecord(long id) {
        super(id);
        this.dependencies = ObserverTables.EMPTY;
    }

    @Override
    public final void copyFrom(TimedValue value) {
        DerivedStateRecord other = (DerivedStateRecord) value;
        this.dependencies = other.dependencies;
        this.value = other.value;
        this.cachedHash = other.cachedHash;
    }

    @Override
    public final TimedValue newInstance(long id) {
        return new DerivedStateRecord(id);
    }

    public final boolean isValid(DerivedState resolvedDerivedState, Snapshot snapshot) {
        Object lock = SnapshotKt.lock;
        boolean valid = true;
        boolean changed;
        synchronized (lock) {
            changed = (this.validSnapshotId == snapshot.getId() && this.validWriteCount == snapshot.getWriteCount()) ? false : true;
        }
        // An unchanged stamp skips the hash, which walks every dependency; a moved stamp still
        // passes when the recomputed hash equals cachedHash.
        if (this.value == UNSET || (changed && this.cachedHash != computeDependencyHash(resolvedDerivedState, snapshot))) {
            valid = false;
        }
        // Re-stamping after a passing hash lets the next call in the same snapshot, with no new
        // writes, return true without rehashing.
        if (valid && changed) {
            synchronized (lock) {
                this.validSnapshotId = snapshot.getId();
                this.validWriteCount = snapshot.getWriteCount();
            }
        }
        return valid;
    }

    public final int computeDependencyHash(DerivedState resolvedDerivedState, Snapshot snapshot) {
        StateObserverTable observerTable;
        synchronized (SnapshotKt.lock) {
            observerTable = this.dependencies;
        }
        if (observerTable.size == 0) {
            return 7;
        }
        int hash = 7;
        ObserverStackSupport localStack = DerivedStateObservers.getLocalStack();
        Object[] handles = localStack.items;
        int count = localStack.count;
        // Each observer on the local stack is told that dependency reading starts; the finally
        // block calls onExit on the stack's handles even if a read throws.
        for (int index = 0; index < count; index++) {
            ((ObserverHandle) handles[index]).onEnter();
        }
        try {
            Object[] keys = observerTable.keys;
            int[] hashes = observerTable.hashes;
            long[] metadata = observerTable.metadata;
            // metadata holds one long per group of eight slots, one byte per slot; a length below
            // 2 makes lastGroup negative and skips the scan.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // a group with at least one occupied slot
                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        // For groups before lastGroup the difference is negative, inverts to a
                        // non-negative value with sign bit 0, and slots is 8; at lastGroup the
                        // difference 0 inverts to -1, so slots is 7.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // A low byte below 128 marks the slot occupied; shifting word right by
                            // 8 after each slot brings the next slot's byte down.
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                StateObject stateObject = (StateObject) keys[index];
                                // Only keys whose entry in hashes equals 1 feed the hash.
                                if (hashes[index] == 1) {
                                    TimedValue record;
                                    if (stateObject instanceof DerivedState) {
                                        DerivedState derivedState = (DerivedState) stateObject;
                                        // A nested derived state is first resolved for this
                                        // snapshot, and the identity of each key in its own
                                        // dependency table is mixed in, so a change in what it
                                        // read changes this hash.
                                        DerivedStateRecord derivedRecord = derivedState.resolveRecord((DerivedStateRecord) SnapshotKt.readable(derivedState.firstRecord, snapshot), snapshot, false, derivedState.policy);
                                        record = derivedRecord;
                                        StateObserverTable nested = derivedRecord.dependencies;
                                        Object[] nestedKeys = nested.keys;
                                        long[] nestedMetadata = nested.metadata;
                                        int nestedLastGroup = nestedMetadata.length - 2;
                                        if (nestedLastGroup >= 0) {
                                            int nestedGroup = 0;
                                            while (true) {
                                                long nestedWord = nestedMetadata[nestedGroup];
                                                if ((~nestedWord << 7 & nestedWord & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    int nestedSlots = 8 - (~(nestedGroup - nestedLastGroup) >>> 31);
                                                    for (int nestedSlot = 0; nestedSlot < nestedSlots; nestedSlot++) {
                                                        if ((nestedWord & 0xffL) < 128L) {
                                                            hash = hash * 31 + System.identityHashCode(nestedKeys[(nestedGroup << 3) + nestedSlot]);
                                                        }
                                                        nestedWord >>= 8;
                                                    }
                                                    if (nestedSlots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (nestedGroup == nestedLastGroup) {
                                                    break;
                                                }
                                                nestedGroup++;
                                            }
                                        }
                                    } else {
                                        record = SnapshotKt.readable(stateObject.getFirstRecord(), snapshot);
                                    }
                                    // From seed 7 with record identity h and id n, hash becomes
                                    // (7*31+h)*31+Long.hashCode(n).
                                    hash = (hash * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.id);
                                }
                            }
                            word >>= 8;
                        }
                        // Only lastGroup yields fewer than 8 slots, so finishing it ends the scan.
                        if (slots != 8) {
                            return hash;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        } finally {
            Object[] exitHandles = localStack.items;
            int exitCount = localStack.count;
            for (int index = 0; index < exitCount; index++) {
                ((ObserverHandle) exitHandles[index]).onExit();
            }
        }
        return hash;
    }
}
