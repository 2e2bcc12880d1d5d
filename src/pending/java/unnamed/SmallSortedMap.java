/*
 * Maps Comparable keys by keeping up to 16 entries in a list sorted by key and placing further
 * entries in an overflow map. search binary-searches the list, and putInternal inserts into it,
 * moving the list's last entry to overflow when the list is full. removeAt refills the list from
 * the smallest overflow key. Lookups check the list first and then overflow. The list and overflow
 * start as immutable empty collections and become an ArrayList and a TreeMap on the first write
 * that needs them. Clear, put, remove and removeAt throw UnsupportedOperationException once
 * readOnly is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    // Returns the index of the key in the list, or -(insertion point + 1) when it is absent.
    public final int search(Comparable comparable) {
        // Checking the last entry first lets appends in ascending order skip the binary search.
        // With 3 entries and a larger key, v is 2 and the result is -4, meaning insertion point 3.
        int v = this.list.size() - 1;
        if (v >= 0) {
            int cmp = comparable.compareTo(((ComparableEntry) this.list.get(v)).key);
            if (cmp > 0) {
                return -(v + 2);
            }
            if (cmp == 0) {
                return v;
            }
        }

        int u = 0;
        while (u <= v) {
            int m = (u + v) / 2;
            int cmpx = comparable.compareTo(((ComparableEntry) this.list.get(m)).key);
            if (cmpx < 0) {
                v = m - 1;
            } else {
                if (cmpx <= 0) {
                    return m;
                }
                u = m + 1;
            }
        }
        return -(u + 1);
    }

    public static final int ZERO = 0;

    public static SmallSortedMap create() {
        SmallSortedMap map = new SmallSortedMap();
        // Placeholders until the first write; descendingOverflow shares the empty map until
        // overflowSortedMap swaps in a TreeMap.
        map.list = Collections.emptyList();
        map.overflow = Collections.emptyMap();
        map.descendingOverflow = map.overflow;
        return map;
    }

    public final void checkMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final Set overflowEntries() {
        return this.overflow.isEmpty() ? Collections.emptySet() : this.overflow.entrySet();
    }

    public final Map.Entry entryAt(int index) {
        return (Map.Entry) this.list.get(index);
    }

    // Removes the list entry and refills the list with the smallest overflow entry.
    public final Object removeAt(int index) {
        checkMutable();
        Object res = ((ComparableEntry) this.list.remove(index)).value;
        if (!this.overflow.isEmpty()) {
            // A TreeMap iterates in ascending key order, so next() is the smallest overflow entry
            // and is appended at the end of the list. Removing it through the iterator keeps it
            // from being stored in both places.
            Iterator iterator = overflowSortedMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            this.list.add(new ComparableEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return res;
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.list.isEmpty()) {
            this.list.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        return search(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public List list;
    public Map overflow;
    public boolean readOnly;
    public volatile MapEntrySet entrySetView;
    public Map descendingOverflow;

    @Override
    public Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new MapEntrySet(1, this);
        }
        return this.entrySetView;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SmallSortedMap)) {
            return super.equals(object);
        }
        SmallSortedMap other = (SmallSortedMap) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int listSize = this.list.size();
        // With different split points the same mappings can sit differently in list and overflow,
        // so only an entry-set comparison can decide. With equal splits the lists are compared
        // position by position, and overflow only when it holds entries.
        if (listSize != other.list.size()) {
            Set set = entrySet();
            return set.equals(other.entrySet());
        }
        for (int index = 0; index < listSize; index++) {
            if (!entryAt(index).equals(other.entryAt(index))) {
                return false;
            }
        }
        if (listSize != size) {
            return this.overflow.equals(other.overflow);
        }
        return true;
    }

    // The list holds at most 16 entries; further keys are kept in the sorted overflow map.
    public final Object putInternal(Comparable key, Object value) {
        checkMutable();
        int index = search(key);
        if (index >= 0) {
            return ((ComparableEntry) this.list.get(index)).setValue(value);
        }
        checkMutable();
        if (this.list.isEmpty() && !(this.list instanceof ArrayList)) {
            this.list = new ArrayList(16);
        }
        // Decodes the negative result of search; for example, -4 becomes insertion point 3.
        int insertionPoint = -(index + 1);
        // With a full list, a key that would land past position 15 goes straight to overflow.
        if (insertionPoint >= 16) {
            return overflowSortedMap().put(key, value);
        }
        if (this.list.size() == 16) {
            // Evicting the largest list entry makes room while keeping the list at 16 entries and
            // sorted.
            ComparableEntry evicted = (ComparableEntry) this.list.remove(15);
            overflowSortedMap().put(evicted.key, evicted.value);
        }
        this.list.add(insertionPoint, new ComparableEntry(this, key, value));
        return null;
    }

    @Override
    public Object get(Object object) {
        Comparable comparable = (Comparable) object;
        int index = search(comparable);
        if (index >= 0) {
            return ((ComparableEntry) this.list.get(index)).value;
        }
        return this.overflow.get(comparable);
    }

    @Override
    public int hashCode() {
        int index = 0;
        int hash = 0;
        for (int count = this.list.size(); index < count; index++) {
            hash += ((ComparableEntry) this.list.get(index)).hashCode();
        }
        if (this.overflow.size() > 0) {
            hash += this.overflow.hashCode();
        }
        return hash;
    }

    @Override
    public Object put(Object key, Object value) {
        return putInternal((Comparable) key, value);
    }

    @Override
    public Object remove(Object object) {
        checkMutable();
        Comparable comparable = (Comparable) object;
        int index = search(comparable);
        if (index >= 0) {
            return removeAt(index);
        }
        // A key absent from the list is removed only from overflow, which never refills the list.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }


    @Override
    public int size() {
        return this.list.size() + this.overflow.size();
    }

    public final SortedMap overflowSortedMap() {
        checkMutable();
        // Swapping only while overflow is empty means no entries are lost. The cast below relies
        // on overflow having become a SortedMap before it holds anything.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treemap = new TreeMap();
            this.overflow = treemap;
            this.descendingOverflow = treemap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

}
