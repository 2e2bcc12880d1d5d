/*
 * Represents one map entry handed out by an EntryIterator, copying the key and value from the
 * iterator's current entry when it is created. setValue writes through to the iterator's backing
 * map only if the map's modCount still equals the iterator's. It then updates its local copy and
 * returns the old value.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class SnapshotEntry implements Map.Entry, EntryMarker {
    public final Object key;
    public final EntryIterator iterator;
    public Object value;

    public SnapshotEntry(EntryIterator entryIterator) {
        this.iterator = entryIterator;
        Map.Entry entry = entryIterator.entry;
        this.key = entry.getKey();
        Map.Entry entry2 = entryIterator.entry;
        this.value = entry2.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        EntryIterator entryIterator = this.iterator;
        BackingMap backingMap = entryIterator.map;
        // the map was modified since the iterator was created
        if (backingMap.snapshot().modCount != entryIterator.modCount) {
            throw new ConcurrentModificationException();
        }
        Object obj2 = this.value;
        // The map is written before the cached value changes, so if put throws, this entry still
        // reports the old value.
        backingMap.put(this.key, obj);
        this.value = obj;
        return obj2;
    }
}
