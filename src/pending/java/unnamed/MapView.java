/*
 * Set view over a PersistentHashMapBuilder: mode 0 exposes entries as Map.Entry elements, any
 * other mode exposes keys. Both views write through to the builder for clear and remove, share its
 * size, and reject add.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends MutableSetBase {

    @Override
    public final int getSize() {
        // Entries and keys have the same count, so both modes return the map size.
        switch (mode) {
            case 0:
                return map.size;
            default:
                return map.size;
        }
    }

    @Override
    public final boolean add(Object element) {
        // Neither view can add, since an entry or key alone gives no complete mapping to insert.
        switch (mode) {
            case 0: {
                Map.Entry entry = (Map.Entry) element;
                throw new UnsupportedOperationException();
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                map.clear();
                break;
            default:
                map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (mode) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    PersistentHashMapBuilder builder = map;
                    // Entry membership means the key maps to an equal value.
                    Object itemOrNull = builder.get(key);
                    if (itemOrNull != null) {
                        return itemOrNull.equals(entry.getValue());
                    }
                    // A null lookup is ambiguous: for map {a=null}, entry (a, null) gets null, and
                    // containsKey then tells a null value apart from an absent key.
                    return entry.getValue() == null && builder.containsKey(entry.getKey());
                }
                return false;
            default:
                return map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new DualIterator(map);
            default:
                // The key iterator is built over eight KeyTrieIterator instances.
                TrieNodeIterator[] idxsNamespaceIdx = new TrieNodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    idxsNamespaceIdx[i] = new KeyTrieIterator(1);
                }
                return new ArrayBackedLayout(this.map, idxsNamespaceIdx);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (mode) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    // Removes the key only if it is mapped to that entry's value.
                    return map.remove(entry.getKey(), entry.getValue());
                }
                return false;
            default:
                PersistentHashMapBuilder builder = map;
                // The containsKey check lets the method report whether anything was removed.
                if (builder.containsKey(element)) {
                    builder.remove(element);
                    return true;
                }
                return false;
        }
    }

    public MapView(int mode, PersistentHashMapBuilder map) {
        super(0);
        this.mode = mode;
        this.map = map;
    }

    public final PersistentHashMapBuilder map;

    public final int mode;
}
