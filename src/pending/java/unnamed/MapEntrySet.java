/*
 * Entry-set view over one of two map types chosen by type: 0 means ObjectArrayMap, any other value
 * SortedArrayMap. With type 1, add, remove, contains and clear act directly on the sorted map;
 * other types fall back to AbstractSet behaviour, which goes through iterator. iterator and size
 * alone choose between both map types.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {

    /**
     * 0 selects ObjectArrayMap, 1 enables the direct SortedArrayMap operations.
     */
    public final int type;

    public final Map map;

    public MapEntrySet(int i, Map map) {
        super();
        this.type = i;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public boolean add(Object obj) {
        switch (this.type) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                // An entry whose key and value are already present returns false with no write; a
                // known key with a different value is not contained, so it is passed to putEntry.
                if (contains(entry)) {
                    return false;
                }
                ((SortedArrayMap) this.map).putEntry((Comparable) entry.getKey(), entry.getValue());
                return true;
            }
            default:
                // AbstractCollection.add throws UnsupportedOperationException, so only type 1
                // accepts additions.
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public void clear() {
        switch (this.type) {
            case 1:
                ((SortedArrayMap) this.map).clear();
                return;
            default:
                // AbstractCollection.clear removes through the iterator, so it depends on the
                // iterator supporting remove.
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public boolean contains(Object obj) {
        switch (this.type) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((SortedArrayMap) this.map).get(entry.getKey());
                Object value = entry.getValue();
                // Null-safe value comparison: the entry matches when the key is present and both
                // values are null, or when the values are equal.
                if (obj2 == null && value == null) {
                    // get alone cannot tell a missing key from a key mapped to null, so
                    // containsKey decides that case.
                    return this.map.containsKey(entry.getKey());
                }
                return obj2 == value || (obj2 != null && obj2.equals(value));
            }
            default:
                // AbstractCollection.contains scans the iterator with equals, which takes linear
                // time.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.lang.Iterable
    public Iterator iterator() {
        int i = this.type;
        Map map = this.map;
        switch (i) {
            case 0:
                // Any type other than 0 is iterated as a SortedArrayMap.
                return new ArrayMapEntryIterator((ObjectArrayMap) map);
            default:
                return new SortedEntryIterator((SortedArrayMap) map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public boolean remove(Object obj) {
        switch (this.type) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                // Removal needs both key and value to match; removing (k, 2) while the map holds
                // (k, 1) returns false and leaves the map unchanged.
                if (contains(entry)) {
                    ((SortedArrayMap) this.map).remove(entry.getKey());
                    return true;
                }
                return false;
            }
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public final int size() {
        int i = this.type;
        Map map = this.map;
        switch (i) {
            case 0:
                // Reads the ObjectArrayMap count field directly.
                return ((ObjectArrayMap) map).count;
            default:
                return ((SortedArrayMap) map).size();
        }
    }
}
