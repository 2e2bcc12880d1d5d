/*
 * Presents an OrderedHashSet as a mutable java.util.Set. Most calls are delegated, but addAll and
 * removeAll work on the set's arrays directly. Both fields point at the same set, so changes made
 * through one are visible through the other. Insertion order is kept as a doubly linked list
 * packed into links, with head and tail indices and Integer.MAX_VALUE meaning no slot.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MutableObjectSet implements MutableSetMarker, Set, PeekableIterator {
    public final OrderedHashSet original;
    public final OrderedHashSet mutableOriginal;

    public MutableObjectSet(OrderedHashSet original) {
        super();
        this.original = original;
        this.mutableOriginal = original;
    }

    @Override
    public final boolean add(Object element) {
        return this.mutableOriginal.add(element);
    }

    /**
     * Elements that are already present are skipped; the result is true only when set.count
     * differs after the loop.
     */
    @Override
    public final boolean addAll(Collection elements) {
        Iterable iterable = (Iterable)elements;
        OrderedHashSet set = this.mutableOriginal;
        int previousCount = set.count;
        for(Object element : iterable) {
            if(set.contains(element)) {
                continue;
            }

            int index = set.findInsertIndex(element);
            set.elements[index] = element;
            // append the slot to the insertion-order links: 31 bits previous, 31 bits next
            long[] links = set.links;
            int tail = set.tail;
            // The new slot gets the old tail as its previous link and the all-ones 31-bit value as
            // next, and the old tail's next bits are replaced with the new index; e.g. adding at
            // slot 5 and then slot 9 to an empty set gives head 5, tail 9 and a link from 5 to 9.
            links[index] = tail & 0x7fffffffL | 0x3fffffff80000000L;
            if(tail != Integer.MAX_VALUE) {
                links[tail] = (index & 0x7fffffffL) << 31 | links[tail] & 0xc00000007fffffffL;
            }

            set.tail = index;
            // Only the first element added to an empty set becomes the head.
            if(set.head == Integer.MAX_VALUE) {
                set.head = index;
            }
        }

        return previousCount != set.count;
    }

    @Override
    public final void clear() {
        this.mutableOriginal.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.original.contains(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for(Object element : elements) {
            if(!this.original.contains(element)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Equal only to another MutableObjectSet of exactly this class whose wrapped sets are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null) {
            Class otherClass = other.getClass();
            if(MutableObjectSet.class == otherClass) {
                MutableObjectSet otherSet = (MutableObjectSet)other;
                return ObjectUtils.areEqual(this.original, otherSet.original);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.original.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.original.count == 0;
    }

    @Override
    public final Iterator iterator() {
        return new SetIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        return this.mutableOriginal.remove(element);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Iterable iterable = (Iterable)elements;
        OrderedHashSet set = this.mutableOriginal;
        int previousCount = set.count;
        Iterator iterator = iterable.iterator();
        outer: while(true) {
            boolean hasNext = iterator.hasNext();
            int probeOffset = 0;
            if(!hasNext) {
                break;
            }

            Object element = iterator.next();
            // A null element hashes as 0. The hash is scrambled by a fixed multiplier and spread;
            // its low 7 bits are matched against metadata bytes, and the remaining bits, masked by
            // capacity, pick the first probe slot.
            int hash = (element != null ? element.hashCode() : 0) * -862048943;
            int spread = hash ^ hash << 16;
            int lowBits = spread & 0x7f;
            int capacity = set.capacity;
            int probeIndex = spread >>> 7 & capacity;
            while(true) {
                // read an 8-slot metadata group starting at probeIndex
                long[] metadata = set.metadata;
                int wordIndex = probeIndex >> 3;
                int shift = (probeIndex & 7) << 3;
                long low = metadata[wordIndex] >>> shift;
                // The mask term zeroes the second word when shift is 0, because a Java shift of a
                // long by 64 leaves it unchanged.
                long group = metadata[wordIndex + 1] << 64 - shift & -(long)shift >> 63 | low;
                // Multiplying by 0x0101010101010101 copies lowBits into all eight bytes, so the
                // XOR turns matching bytes into zero and the zero-byte test flags them; false
                // positives are dropped by the equality check below.
                long matches = lowBits * 72340172838076673L ^ group;
                long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
                while(true) {
                    int slot;
                    if(candidates != 0L) {
                        // Each flagged byte maps to a slot counted from probeIndex and wrapped
                        // through the capacity mask, e.g. the third byte from probeIndex 14 with
                        // capacity 15 gives slot 0.
                        slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & capacity;
                        if(!ObjectUtils.areEqual(set.elements[slot], element)) {
                            candidates &= candidates - 1L;
                            continue;
                        }
                    }
                    else {
                        // no empty slot in this group yet, keep probing
                        if((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            // Each further group is reached with a step 8 larger than the last: 8,
                            // then 16, then 24 slots.
                            probeOffset += 8;
                            probeIndex = probeIndex + probeOffset & capacity;
                            break;
                        }

                        // A group that holds an empty byte ends the search: the element is absent,
                        // and nothing is removed.
                        slot = -1;
                    }

                    if(slot >= 0) {
                        set.removeElementAt(slot);
                    }

                    continue outer;
                }
            }
        }

        // True only when set.count differs from its value before the loop.
        return previousCount != set.count;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        return this.mutableOriginal.retainAll(elements);
    }

    @Override
    public final int size() {
        return this.original.count;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ArrayConversions.toArray(this, array);
    }

    @Override
    public final String toString() {
        return this.original.toString();
    }

    @Override
    public final Object[] toArray() {
        return ArrayConversions.toArray(this);
    }
}
