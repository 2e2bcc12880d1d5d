/*
 * A List view over a window of a backing list that runs from offset up to an exclusive end index
 * held in size, so the view's length is size minus offset. Each read or write adds offset to the
 * view index and goes straight to the backing list. Inserts and removals move the end index by the
 * same amount, so the window keeps covering the same elements. kind chooses one of two
 * near-identical branches in each method, which differ in the index-check helper, in null checks
 * on collection arguments and in the kind passed to OffsetListIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OffsetListView implements List, PeekableIterator {
    /**
     * Only 0 is distinguished; any other value takes the default branch, and subList passes the
     * value on to the child view.
     */
    public final int kind;
    public final List backing;
    public final int offset;
    /**
     * An exclusive end index in backing, not a count: with offset 2 and size 5 the view holds
     * backing elements 2, 3 and 4, and size() returns 3.
     */
    public int size;

    /**
     * Arguments are the backing list, the start offset, the exclusive end index and the kind, in
     * that order.
     */
    public OffsetListView(List list, int i, int i2, int i3) {
        this.kind = i3;
        this.backing = list;
        this.offset = i;
        this.size = i2;
    }

    @Override
    public final void add(int i, Object obj) {
        // Inserts at view index i with no bounds check of its own, so the backing list's add
        // decides what an out-of-range index does.
        switch (this.kind) {
            case 0:
                this.backing.add(i + this.offset, obj);
                this.size++;
                return;
            default:
                this.backing.add(i + this.offset, obj);
                this.size++;
                return;
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // Both branches insert first and then grow the end index by the collection's size; the
        // result is true only for a non-empty collection.
        switch (this.kind) {
            case 0:
                collection.getClass();
                this.backing.addAll(i + this.offset, collection);
                int i2 = this.size;
                this.size = collection.size() + i2;
                return collection.size() > 0;
            default:
                this.backing.addAll(i + this.offset, collection);
                int size = collection.size();
                this.size = size + this.size;
                return size > 0;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Removes from the last index down to offset, so earlier indices stay valid while
                // the list shrinks; with offset 2 and end 5 it removes 4, 3 and 2 and leaves end
                // at 2, an empty view.
                int i = this.size - 1;
                int i2 = this.offset;
                if (i2 <= i) {
                    while (true) {
                        this.backing.remove(i);
                        if (i == i2) {
                            break;
                        }
                        i--;
                    }
                }
                this.size = i2;
                return;
            default:
                int i3 = this.size - 1;
                int i4 = this.offset;
                if (i4 <= i3) {
                    while (true) {
                        this.backing.remove(i3);
                        if (i3 == i4) {
                            break;
                        }
                        i3--;
                    }
                }
                this.size = i4;
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                int i = this.size;
                // Linear scan of backing indices from offset up to the end index, comparing with
                // Equality.areEqual.
                for (int i2 = this.offset; i2 < i; i2++) {
                    if (Equality.areEqual(this.backing.get(i2), element)) {
                        return true;
                    }
                }
                return false;
            default:
                int i3 = this.size;
                for (int i4 = this.offset; i4 < i3; i4++) {
                    if (Equality.areEqual(this.backing.get(i4), element)) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean containsAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                for (Object obj : elements) {
                    if (!contains(obj)) {
                        return false;
                    }
                }
                return true;
            default:
                Iterator<?> it = elements.iterator();
                while (it.hasNext()) {
                    if (!contains(it.next())) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                // The index is checked against this view rather than the backing list, then
                // shifted by offset.
                IndexGuards.checkElementIndex(i, this);
                return this.backing.get(i + this.offset);
            default:
                IndexChecks.checkElementIndex(i, this);
                return this.backing.get(i + this.offset);
        }
    }

    @Override
    public final int indexOf(Object element) {
        switch (this.kind) {
            case 0:
                int i = this.size;
                int i2 = this.offset;
                for (int i3 = i2; i3 < i; i3++) {
                    if (Equality.areEqual(this.backing.get(i3), element)) {
                        // Converts the backing index back to a view index: offset 2 and a match at
                        // backing index 4 give 2.
                        return i3 - i2;
                    }
                }
                return -1;
            default:
                int i4 = this.size;
                int i5 = this.offset;
                for (int i6 = i5; i6 < i4; i6++) {
                    if (Equality.areEqual(this.backing.get(i6), element)) {
                        return i6 - i5;
                    }
                }
                return -1;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // The window is empty once the end index has come down to offset.
                return this.size == this.offset;
            default:
                return this.size == this.offset;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Iteration starts at view index 0; the second argument carries this view's branch
                // (0 or 1) into OffsetListIterator.
                return new OffsetListIterator(0, 0, this);
            default:
                return new OffsetListIterator(0, 1, this);
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        switch (this.kind) {
            case 0:
                int i = this.size - 1;
                int i2 = this.offset;
                // An empty window returns -1 at once; otherwise the scan runs backward from the
                // last element and stops at offset.
                if (i2 > i) {
                    return -1;
                }
                while (!Equality.areEqual(this.backing.get(i), element)) {
                    if (i == i2) {
                        return -1;
                    }
                    i--;
                }
                return i - i2;
            default:
                int i3 = this.size - 1;
                int i4 = this.offset;
                if (i4 > i3) {
                    return -1;
                }
                while (!Equality.areEqual(this.backing.get(i3), element)) {
                    if (i3 == i4) {
                        return -1;
                    }
                    i3--;
                }
                return i3 - i4;
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.kind) {
            case 0:
                return new OffsetListIterator(0, 0, this);
            default:
                return new OffsetListIterator(0, 1, this);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            // Removes only the first matching element and pulls the end index in by one.
            case 0:
                int i = this.size;
                for (int i2 = this.offset; i2 < i; i2++) {
                    if (Equality.areEqual(this.backing.get(i2), element)) {
                        this.backing.remove(i2);
                        this.size--;
                        return true;
                    }
                }
                return false;
            default:
                int i3 = this.size;
                for (int i4 = this.offset; i4 < i3; i4++) {
                    if (Equality.areEqual(this.backing.get(i4), element)) {
                        this.backing.remove(i4);
                        this.size--;
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                int i = this.size;
                Iterator<?> it = elements.iterator();
                while (it.hasNext()) {
                    // Each element of elements removes at most one matching entry through
                    // remove(Object); the result reports whether the end index moved.
                    remove(it.next());
                }
                return i != this.size;
            default:
                int i2 = this.size;
                Iterator<?> it2 = elements.iterator();
                while (it2.hasNext()) {
                    remove(it2.next());
                }
                return i2 != this.size;
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        int i;
        switch (this.kind) {
            case 0:
                elements.getClass();
                int i2 = this.size;
                int i3 = i2 - 1;
                i = this.offset;
                // Walks backward from the last element, so a removal does not shift the indices
                // still to be visited; with offset 0 and end 3 it visits 2, 1 and 0.
                if (i <= i3) {
                    while (true) {
                        if (!elements.contains(this.backing.get(i3))) {
                            this.backing.remove(i3);
                            this.size--;
                        }
                        if (i3 == i) {
                            break;
                        }
                        i3--;
                    }
                }
                return i2 != this.size;
            default:
                int i4 = this.size;
                int i5 = i4 - 1;
                i = this.offset;
                if (i <= i5) {
                    while (true) {
                        if (!elements.contains(this.backing.get(i5))) {
                            this.backing.remove(i5);
                            this.size--;
                        }
                        if (i5 == i) {
                            break;
                        }
                        i5--;
                    }
                }
                return i4 != this.size;
        }
    }

    @Override
    public final Object set(int i, Object obj) {
        switch (this.kind) {
            case 0:
                IndexGuards.checkElementIndex(i, this);
                // The backing list's set supplies the old value that is returned.
                return this.backing.set(i + this.offset, obj);
            default:
                IndexChecks.checkElementIndex(i, this);
                return this.backing.set(i + this.offset, obj);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // The length of the window is the end index minus offset.
                return this.size - this.offset;
            default:
                return this.size - this.offset;
        }
    }

    @Override
    public final List subList(int i, int i2) {
        switch (this.kind) {
            case 0:
                // i and i2 are view indices, and the child stores them as its offset and end index
                // over this view, not over backing. Because of that, the child's inserts and
                // removals pass through this view's methods and keep its end index in step.
                IndexGuards.checkRangeIndexes(i, i2, this);
                return new OffsetListView(this, i, i2, 0);
            default:
                IndexChecks.checkRangeIndexes(i, i2, this);
                return new OffsetListView(this, i, i2, 1);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (this.kind) {
            case 0:
                array.getClass();
                // Array conversion is delegated to CompositionKeyGenerator, with this view as the
                // source.
                return CompositionKeyGenerator.toTypedArray(this, array);
            default:
                return CompositionKeyGenerator.toTypedArray(this, array);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                return CompositionKeyGenerator.toObjectArray(this);
            default:
                return CompositionKeyGenerator.toObjectArray(this);
        }
    }

    @Override
    public final ListIterator listIterator(int index) {
        switch (this.kind) {
            case 0:
                // Starts iteration at the given view index, which is passed on without a check
                // here.
                return new OffsetListIterator(index, 0, this);
            default:
                return new OffsetListIterator(index, 1, this);
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                List list = this.backing;
                int i = this.size;
                // The old end index is the insert position, and the field is increased first; with
                // end 5 the element goes to backing index 5 and end becomes 6.
                this.size = i + 1;
                list.add(i, element);
                return true;
            default:
                List list2 = this.backing;
                int i2 = this.size;
                this.size = i2 + 1;
                list2.add(i2, element);
                return true;
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                // Appends at the end index, then advances the end index by the collection's size;
                // returns true only if the collection was non-empty.
                this.backing.addAll(this.size, elements);
                int i = this.size;
                this.size = elements.size() + i;
                return elements.size() > 0;
            default:
                this.backing.addAll(this.size, elements);
                int size = elements.size();
                this.size = size + this.size;
                return size > 0;
        }
    }

    @Override
    public final Object remove(int i) {
        switch (this.kind) {
            case 0:
                IndexGuards.checkElementIndex(i, this);
                // Removes backing element i plus offset after the view check, then pulls the end
                // index in by one.
                Object remove = this.backing.remove(i + this.offset);
                this.size--;
                return remove;
            default:
                IndexChecks.checkElementIndex(i, this);
                Object remove2 = this.backing.remove(i + this.offset);
                this.size--;
                return remove2;
        }
    }
}
