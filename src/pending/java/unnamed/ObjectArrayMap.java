/*
 * A Map view over SimpleArrayMap storage. The entry, key and value views are each built on first
 * request and then cached, so later calls return the same object. The bulk operations work on keys
 * and report a change by comparing the size before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ObjectArrayMap extends SimpleArrayMap implements Map {
    public MapEntrySet entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    public ObjectArrayMap(SimpleArrayMap simpleArrayMap) {
        super(0);
        int otherSize = simpleArrayMap.size;
        // Capacity is reserved once up front, so neither path below needs to grow the arrays
        // part-way through.
        ensureCapacity(this.size + otherSize);
        int currentSize = this.size;
        // A map built here through super(0) starts empty, so the bulk copy is used. The put loop
        // only runs if entries are already present.
        if (currentSize == 0) {
            if (otherSize > 0) {
                CollectionUtils2.copyHashes(0, 0, otherSize, simpleArrayMap.hashes, this.hashes);
                // The array holds two slots per entry, so otherSize << 1 slots are copied. For
                // example, 3 entries copy 6 slots.
                CollectionUtils2.copyValues(simpleArrayMap.array, this.array, 0, 0, otherSize << 1);
                this.size = otherSize;
                return;
            }
            return;
        }
        for (int index = 0; index < otherSize; index++) {
            put(simpleArrayMap.keyAt(index), simpleArrayMap.valueAt(index));
        }
    }

    @Override
    public final Set entrySet() {
        MapEntrySet mapEntrySet = this.entrySetView;
        if (mapEntrySet != null) {
            return mapEntrySet;
        }
        MapEntrySet mapEntrySet2 = new MapEntrySet(0, this);
        this.entrySetView = mapEntrySet2;
        return mapEntrySet2;
    }

    /**
     * Checks only keys: each element of the collection must be a key in this map.
     */
    public final boolean containsAll(Collection collection) {
        for (Object key : collection) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Missing keys are skipped, and the result is true only if at least one entry was removed.
     */
    public final boolean removeAll(Collection collection) {
        int oldSize = this.size;
        for (Object key : collection) {
            super.remove(key);
        }
        return oldSize != this.size;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView != null) {
            return keySetView;
        }
        KeySetView keySetView2 = new KeySetView(this);
        this.keySetView = keySetView2;
        return keySetView2;
    }

    public final boolean retainAll(Collection collection) {
        int oldSize = this.size;
        // Walks from the last index down, so removeAt never shifts an index that has not been
        // visited yet.
        for (int index = oldSize - 1; index >= 0; index--) {
            if (!collection.contains(keyAt(index))) {
                removeAt(index);
            }
        }
        return oldSize != this.size;
    }

    @Override
    public final void putAll(Map map) {
        int oldSize = this.size;
        // Grows once for the whole incoming map before the puts. Keys that are already present
        // just get a new value and do not raise the size.
        ensureCapacity(map.size() + oldSize);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView != null) {
            return valuesView;
        }
        ValuesView valuesView2 = new ValuesView(this);
        this.valuesView = valuesView2;
        return valuesView2;
    }

    public ObjectArrayMap(int capacity) {
        super(capacity);
    }
}
