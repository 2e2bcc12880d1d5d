/*
 * Live view of an ArrayMap2's values: lookups, size, iteration and removals go straight to the
 * map, and adding is unsupported. Every removing method except clear calls checkMutable first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesView extends y3 {
    public final ArrayMap2 map;

    public ValuesView(ArrayMap2 arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        // A null collection fails with NullPointerException here, before the
        // UnsupportedOperationException.
        elements.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing the view clears the whole map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        ArrayMap2 arrayMap = this.map;
        arrayMap.getClass();
        return new ValueIterator(arrayMap, 2);
    }

    @Override
    public final boolean remove(Object element) {
        this.map.checkMutable();
        ArrayMap2 arrayMap = this.map;
        // Only the single index returned is removed, even if several keys hold equal values.
        int index = arrayMap.indexOfValue(element);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        this.map.checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        this.map.checkMutable();
        return super.retainAll(elements);
    }

    @Override
    public final int a() {
        // The view's count is the map's length field.
        return this.map.length;
    }
}
