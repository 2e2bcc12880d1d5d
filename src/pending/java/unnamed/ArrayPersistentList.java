/*
 * Immutable list stored in one array. Every change copies the array and returns a new list,
 * leaving this one as it was. A change that grows a full 32-element array moves to
 * PersistentTrieList, with the elements as root and the overflow in a new 32-slot tail. Bulk
 * additions past 32 go through PersistentListBuilder. Results with no change return this, and
 * emptied results return the shared EMPTY.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayPersistentList extends ImmutableCollectionList {
    public static final ArrayPersistentList EMPTY = new ArrayPersistentList(new Object[0]);

    public final Object[] array;

    // removes the elements matching the predicate
    @Override
    public final ImmutableCollectionList filter(CollectionPredicate predicate) {
        // Nothing is copied until the predicate first matches. newSize then becomes that position,
        // and each later kept element is moved down. For example, removing b from [a,b,c,d] copies
        // at i=1, moves c to slot 1 and d to slot 2, and ends with newSize 3.
        int newSize = array.length;
        Object[] newArray = array;
        boolean copied = false;

        for (int i = 0; i < array.length; i++) {
            Object element = array[i];
            if ((Boolean) predicate.invoke(element)) {
                if (!copied) {
                    newArray = Arrays.copyOf(array, array.length);
                    copied = true;
                    newSize = i;
                }
            } else if (copied) {
                newArray[newSize] = element;
                newSize++;
            }
        }

        // With no match, newSize stays at the full length, so the same instance is returned.
        if (newSize == array.length)
            return this;

        if (newSize == 0)
            return EMPTY;

        // Trims the compacted copy down to the kept elements.
        return new ArrayPersistentList(CollectionUtils2.copyOfRange(newArray, 0, newSize));
    }

    /**
     * Stores the array without copying, so the array must not change afterwards; every method here
     * passes a freshly built array.
     */
    public ArrayPersistentList(Object[] array) {
        this.array = array;
    }

    @Override
    public final int getSize() {
        return array.length;
    }

    @Override
    public final ImmutableCollectionList withSet(int index, Object element) {
        UiHelpers3.checkElementIndex(index, this.array.length);
        // Replaces one slot in a full copy; the size is unchanged, so the list never switches to
        // the trie here.
        Object[] newArray = Arrays.copyOf(this.array, this.array.length);
        newArray[index] = element;
        return new ArrayPersistentList(newArray);
    }

    @Override
    public final ImmutableCollectionList withAdded(Object element) {
        Object[] array = this.array;
        // Below 32 elements the array grows by one. A full 32-element array becomes the trie root,
        // and the new element starts a fresh tail, giving size 33.
        if (array.length < 32) {
            Object[] newArray = Arrays.copyOf(array, array.length + 1);
            newArray[array.length] = element;
            return new ArrayPersistentList(newArray);
        }
        Object[] tail = new Object[32];
        tail[0] = element;
        return new PersistentTrieList(array, tail, array.length + 1, 0);
    }

    @Override
    public final ImmutableCollectionList withAllAdded(Collection collection) {
        // If the combined size fits in 32, everything is appended in one copy; otherwise a builder
        // seeded from this list adds the collection.
        if (collection.size() + this.array.length <= 32) {
            Object[] newArray = Arrays.copyOf(this.array, collection.size() + this.array.length);
            int index = this.array.length;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                newArray[index] = iterator.next();
                index++;
            }
            return new ArrayPersistentList(newArray);
        }
        PersistentListBuilder builder = this.newBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final PersistentListBuilder newBuilder() {
        return new PersistentListBuilder(this, null, this.array, 0);
    }

    @Override
    public final Object get(int index) {
        UiHelpers3.checkElementIndex(index, this.array.length);
        return this.array[index];
    }

    @Override
    public final ImmutableCollectionList withRemovedAt(int index) {
        Object[] src = this.array;
        UiHelpers3.checkElementIndex(index, src.length);
        if (src.length == 1) {
            // Removing the only element returns EMPTY instead of a zero-length copy.
            return ArrayPersistentList.EMPTY;
        }
        Object[] newArray = Arrays.copyOf(src, src.length - 1);
        // copyOf dropped the last slot; this moves the elements after index left by one. For
        // example, removing 1 from [a,b,c] copies [a,b], then c moves into slot 1, giving [a,c].
        CollectionUtils2.copyInto(src, newArray, index, index + 1, src.length);
        return new ArrayPersistentList(newArray);
    }

    @Override
    public final ImmutableCollectionList withInserted(int index, Object element) {
        Object[] array = this.array;
        UiHelpers3.checkPositionIndex(index, array.length);
        // An index equal to the size is treated as an append.
        if (index == array.length) {
            return withAdded(element);
        }
        if (array.length < 32) {
            Object[] newArray = new Object[array.length + 1];
            CollectionUtils2.copyIntoDefault(array, newArray, 0, index, 6);
            // Elements from index onward move up one slot, which frees index for the new element.
            CollectionUtils2.copyInto(array, newArray, index + 1, index, array.length);
            newArray[index] = element;
            return new ArrayPersistentList(newArray);
        }
        // With a full 32-element array, the shift happens inside a same-size copy, so the old
        // element at 31 falls out. It becomes the first tail entry, giving size 33; for example,
        // inserting at 0 pushes the old last element into the tail.
        Object[] root = Arrays.copyOf(array, array.length);
        CollectionUtils2.copyInto(array, root, index + 1, index, array.length - 1);
        root[index] = element;
        Object last = array[31];
        Object[] tail = new Object[32];
        tail[0] = last;
        return new PersistentTrieList(root, tail, array.length + 1, 0);
    }

    @Override
    public final int indexOf(Object o) {
        return CollectionUtils2.indexOf(this.array, o);
    }

    /**
     * Scans from the end. null matches only null, and other values are compared with o.equals; the
     * result is -1 when absent.
     */
    @Override
    public final int lastIndexOf(Object o) {
        Object[] array = this.array;
        if (o == null) {
            for (int i = array.length - 1; i >= 0; i--) {
                if (array[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = array.length - 1; i >= 0; i--) {
                if (o.equals(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int index) {
        Object[] array = this.array;
        // index may equal the size, in which case the iterator starts past the last element.
        UiHelpers3.checkPositionIndex(index, array.length);
        return new ArrayIterator(array, index, array.length);
    }
}
