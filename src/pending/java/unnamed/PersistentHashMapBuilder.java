/*
 * Provides a mutable map view over a persistent hash trie. Each edit replaces the root node with
 * the one returned by a BitmapNode operation, and the builder itself is passed into that
 * operation. Through it the node reports the previous value in operationResult and changes the
 * size. build publishes the current root as an immutable PersistentHashMap. It reuses the last
 * published map when the root has not changed.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMapBuilder extends AbstractMap implements Map, MutableMapMarker {

    public PersistentHashMap map;

    public EmptyComposableMarker ownership;

    public BitmapNode node;

    /**
     * Scratch slot the node operations fill with the previous value. put and remove(key) clear it
     * first, then return it.
     */
    public Object operationResult;
    /**
     * Bumped by every updateSize call.
     */
    public int modCount;

    public int size;

    public PersistentHashMapBuilder(PersistentHashMap persistentHashMap) {
        this.map = persistentHashMap;
        this.ownership = new EmptyComposableMarker(25);
        this.node = persistentHashMap.node;
        this.size = persistentHashMap.size;
    }

    /**
     * Returns the same map instance when no edit changed the root. Otherwise it creates a new map
     * and swaps in a fresh ownership token, so the next edits do not mix with the published nodes.
     */
    public PersistentHashMap build() {
        BitmapNode bitmapNode = this.node;
        PersistentHashMap persistentHashMap = this.map;
        if (bitmapNode != persistentHashMap.node) {
            this.ownership = new EmptyComposableMarker(25);
            persistentHashMap = new PersistentHashMap(this.node, this.size);
        }
        this.map = persistentHashMap;
        return persistentHashMap;
    }

    public PersistentHashMap buildMap() {
        return build();
    }

    @Override
    public final void clear() {
        // Calls updateSize even when the map is already empty, so modCount still rises.
        this.node = BitmapNode.EMPTY;
        updateSize(0);
    }

    /**
     * A null key hashes to 0. Lookups start at shift 0, the top level of the trie.
     */
    @Override
    public boolean containsKey(Object obj) {
        int hash;
        BitmapNode bitmapNode = this.node;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }
        return bitmapNode.containsEntry(hash, 0, obj);
    }

    @Override
    public final Set entrySet() {
        return new MapView(0, this);
    }

    @Override
    public Object get(Object obj) {
        int hash;
        BitmapNode bitmapNode = this.node;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }
        return bitmapNode.getEntry(hash, 0, obj);
    }

    @Override
    public final Set keySet() {
        return new MapView(1, this);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        int hash;
        this.operationResult = null;
        BitmapNode bitmapNode = this.node;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }
        // The node operation writes the old value, if any, into operationResult, so put returns it
        // or null.
        this.node = bitmapNode.putEntry(hash, obj, obj2, 0, this);
        return this.operationResult;
    }

    /**
     * When the argument is a PersistentHashMap or another builder (built first), the trie nodes
     * are merged directly. Any other map goes through AbstractMap.putAll, one put per entry.
     */
    @Override
    public final void putAll(Map map) {
        PersistentHashMap persistentHashMap;
        if (map instanceof PersistentHashMap) {
            persistentHashMap = (PersistentHashMap) map;
        } else {
            persistentHashMap = null;
        }
        if (persistentHashMap == null) {
            PersistentHashMapBuilder persistentHashMapBuilder = map instanceof PersistentHashMapBuilder ? (PersistentHashMapBuilder) map : null;
            if (persistentHashMapBuilder != null) {
                persistentHashMap = persistentHashMapBuilder.build();
            } else {
                persistentHashMap = null;
            }
        }
        if (persistentHashMap != null) {
            IntHolder counter = new IntHolder();
            counter.value = 0;
            int oldSize = this.size;
            this.node = this.node.mergeInto(persistentHashMap.node, 0, counter, this);
            // counter holds the number of keys found in both maps. For example, 3 entries merged
            // with 4 that share 1 key gives 3 + 4 - 1 = 6.
            int newSize = (persistentHashMap.size + oldSize) - counter.value;
            // Size and modCount change only when new keys were added.
            if (oldSize != newSize) {
                updateSize(newSize);
                return;
            }
            return;
        }
        super.putAll(map);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        int hash;
        // Success is detected only by a change in size, so the node operation must change it
        // through this builder.
        int oldSize = this.size;
        BitmapNode bitmapNode = this.node;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }
        BitmapNode removeEntry = bitmapNode.removeEntry(hash, obj, obj2, 0, this);
        // A null root from the node operation means the last entry was removed, so the shared
        // empty node takes its place.
        if (removeEntry == null) {
            removeEntry = BitmapNode.EMPTY;
        }
        this.node = removeEntry;
        if (oldSize != this.size) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection values() {
        return new ValuesView(this);
    }

    @Override
    public Object remove(Object obj) {
        this.operationResult = null;
        // Returns the removed value through operationResult, or null when the key was absent.
        BitmapNode removeAt = this.node.removeAt(obj != null ? obj.hashCode() : 0, obj, 0, this);
        if (removeAt == null) {
            removeAt = BitmapNode.EMPTY;
        }
        this.node = removeAt;
        return this.operationResult;
    }

    public final void updateSize(int newSize) {
        this.size = newSize;
        this.modCount++;
    }
}
