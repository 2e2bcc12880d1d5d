/*
 * Immutable list of more than 32 elements, kept as a 32-way trie of Object[32] nodes under root
 * plus a tail array holding the last 1 to 32 elements. Each operation copies only the arrays on
 * the path it changes and returns a new instance, so older instances stay valid. withSet inserts
 * by shifting later elements right, and withRemovedAt removes by shifting them left; both pass one
 * boundary element between leaves and the tail. withInserted replaces in place and withAdded
 * appends. growRoot and truncate move whole leaves between tail and trie and add or drop a trie
 * level.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVectorImpl extends ImmutableCollectionList {

    public final int size;
    /**
     * Grows by 5 per trie level: at shift 5 the root holds leaves directly, and get descends
     * shift/5 node levels.
     */
    public final int shift;
    
    public final Object[] root;
	/**
	 * Never empty, because tailOffset rounds size-1 down; a size that is a multiple of 32 leaves a
	 * full tail, not an empty one.
	 */
	public final Object[] tail;

    public PersistentVectorImpl(
		Object[] root,
		Object[] tail,
		int size,
		int shift
    ) {
		
		this.root = root;
		this.tail = tail;
		this.size = size;
		this.shift = shift;
		
		// Sizes of 32 or fewer pass this message to Preconditions.a.
		if (!(this.size() > 32)) Preconditions.a("Trie-based persistent vector should have at least 33 elements, got " + this.size());

        int n = tail.length;
    }

	@Override
	public final int size() {
		return this.size;
	}

    @Override
    public final ImmutableCollectionList withSet(int index, Object element) {
		int size = this.size();
        UiHelpers3.checkOffsetBounds(index, size);
        if (index == size) {
            return this.withAdded(element);
        }
        int offset = this.tailOffset();
        Object[] root = this.root;
        if (index >= offset) {
            return this.appendTail(index - offset, element, root);
        }
        ValueHolder holder = new ValueHolder(null);
        Object[] newRoot = assocNode(root, this.shift, index, element, holder);
        return this.appendTail(0, holder.value, newRoot);
    }

    /**
     * Path-copying insert. At a leaf (shift 0), slots from position on move one place right,
     * root[31] goes into the holder and element takes position. Above a leaf it recurses into the
     * target child, then into each following non-null child at index 0, so the value pushed out of
     * one leaf enters the front of the next.
     */
    public static Object[] assocNode(Object[] root, int shift, int index, Object element, ValueHolder firstReplacedHolder) {
        int position = BitUtils.indexAt(index, shift);
        if (shift == 0) {
            // Position 0 needs no copy of the original, because the shift and the assignment below
            // rewrite all 32 slots.
            Object[] objectArray = position == 0 ? new Object[32] : Arrays.copyOf(root, 32);
            CollectionUtils2.copyRange(root, objectArray, position + 1, position, 31);
            firstReplacedHolder.value = root[31];
            objectArray[position] = element;
            return objectArray;
        }
        Object[] copyOf = Arrays.copyOf(root, 32);
        int childShift = shift - 5;
        copyOf[position] = assocNode((Object[])root[position], childShift, index, element, firstReplacedHolder);
        // Stops at the first empty child; after the last used child the holder keeps the trie's
        // overflow element for withSet.
        while (++position < 32 && copyOf[position] != null) {
            copyOf[position] = assocNode((Object[])root[position], childShift, 0, firstReplacedHolder.value, firstReplacedHolder);
        }
        return copyOf;
    }

    // inserts the element at the given tail position; a full tail spills its last element into a new tail
    public final PersistentVectorImpl appendTail(int index, Object element, Object[] root) {
        int offset = this.tailOffset();
        int count = this.size;
        int tailSize = count - offset;
        Object[] tail = this.tail;
        Object[] newTail = Arrays.copyOf(tail, 32);
        // Example: size 40 gives tailSize 8, so the tail shifts right from index and takes
        // element, giving size 41 with the trie untouched.
        if (tailSize < 32) {
            CollectionUtils2.copyRange(tail, newTail, index + 1, index, tailSize);
            newTail[index] = element;
            return new PersistentVectorImpl(root, newTail, count + 1, this.shift);
        }
        // A full tail has no free slot. Its last element is kept aside, the insertion fills the 32
        // slots, growRoot pushes that full tail into the trie, and the saved element starts a
        // one-element tail.
        Object lastElement = tail[31];
        tailSize--;
        CollectionUtils2.copyRange(tail, newTail, index + 1, index, tailSize);
        newTail[index] = element;
        Object[] overflowTail = new Object[32];
        overflowTail[0] = lastElement;
        return this.growRoot(root, newTail, overflowTail);
    }

    @Override
    public final ImmutableCollectionList withAdded(Object element) {
        int offset = this.tailOffset();
        int count = this.size;
        if (count - offset < 32) {
            Object[] objectArray = Arrays.copyOf(this.tail, 32);
            objectArray[count - offset] = element;
			Object[] root = this.root;
			count++;
            return new PersistentVectorImpl(root, objectArray, count, this.shift);
        }
        Object[] objectArray = new Object[32];
        objectArray[0] = element;
        return this.growRoot(this.root, this.tail, objectArray);
    }

    /**
     * Adds tail as a trie leaf and installs newTail with size one more. At shift 5 and size 1056,
     * 32 full leaves hold 1024 elements and 33 > 32, so the old root becomes child 0 of a new root
     * and shift rises to 10. At size 1024 the root holds 31 leaves and 32 is not over 32, so the
     * leaf joins the existing root.
     */
    public final PersistentVectorImpl growRoot(Object[] root, Object[] tail, Object[] newTail) {
        int count = this.size;
        int newShift = this.shift;
        if ((count >> 5) > (1 << newShift)) {
            Object[] objectArrays = new Object[32];
            objectArrays[0] = root;
            newShift += 5;
            Object[] newRoot = this.newPath(newShift, objectArrays, tail);
            return new PersistentVectorImpl(newRoot, newTail, count + 1, newShift);
        }
        Object[] newRoot = this.newPath(newShift, root, tail);
        return new PersistentVectorImpl(newRoot, newTail, count + 1, newShift);
    }

    public final Object[] newPath(int shift, Object[] root, Object[] tail) {
        // Targets the slot of size-1, an index inside the tail being pushed. Each node on the path
        // is copied; a null node on the way is created empty, and at shift 5 the tail itself is
        // stored.
        int position = BitUtils.indexAt(this.size() - 1, shift);
        Object[] objectArray = root != null ? Arrays.copyOf(root, 32) : new Object[32];
        if (shift == 5) {
            objectArray[position] = tail;
            return objectArray;
        }
        objectArray[position] = this.newPath(shift - 5, (Object[])objectArray[position], tail);
        return objectArray;
    }

    @Override
    public final PersistentVectorBuilder newBuilder() {
        return new PersistentVectorBuilder(this, this.root, this.tail, this.shift);
    }

    @Override
    public final ImmutableCollectionList filter(CollectionPredicate predicate) {
        PersistentVectorBuilder persistentVectorBuilder = this.newBuilder();
        persistentVectorBuilder.y(predicate);
        return persistentVectorBuilder.c();
    }

    @Override
    public final Object get(int index) {
        Object[] objectArray;
        UiHelpers3.checkIndex(index, this.size());
        if (this.tailOffset() <= index) {
            objectArray = this.tail;
        } else {
            objectArray = this.root;
            for (int level = this.shift; level > 0; level -= 5) {
                objectArray = (Object[])objectArray[BitUtils.indexAt(index, level)];
            }
        }
        return objectArray[index & 0x1F];
    }

    @Override
    public final ImmutableCollectionList withRemovedAt(int index) {
        UiHelpers3.checkIndex(index, this.size());
        int offset = this.tailOffset();
        int rootShift = this.shift;
        if (index >= offset) {
            Object[] objectArray = this.root;
            return this.truncate(objectArray, offset, rootShift, index - offset);
        }
        ValueHolder holder = new ValueHolder(this.tail[0]);
        Object[] newRoot = this.popTail(this.root, rootShift, index, holder);
        return this.truncate(newRoot, offset, rootShift, 0);
    }

    /**
     * Returns a copied node with index removed. lastElementHolder carries the element entering
     * from the right on the way in and the element leaving from the left on the way out.
     */
    public final Object[] popTail(Object[] root, int shift, int index, ValueHolder lastElementHolder) {
        int last;
        int position = BitUtils.indexAt(index, shift);
        if (shift == 0) {
            Object[] objectArray = position == 0 ? new Object[32] : Arrays.copyOf(root, 32);
            CollectionUtils2.copyRange(root, objectArray, position, position + 1, 32);
            objectArray[31] = lastElementHolder.value;
            lastElementHolder.value = root[position];
            return objectArray;
        }
        // A full node has its last child at 31; otherwise the last used child is the one holding
        // tailOffset-1, the trie's last element.
        if (root[31] == null) {
            last = BitUtils.indexAt(this.tailOffset() - 1, shift);
        } else {
            last = 31;
        }
        Object[] objectArray = Arrays.copyOf(root, 32);
        int childShift = shift - 5;
        // Children after position are handled from the last back. Each gives its first element to
        // the holder and takes the previous carry at its end, before the target child itself.
        if (position + 1 <= last) {
            while (true) {
                objectArray[last] = this.popTail((Object[])objectArray[last], childShift, 0, lastElementHolder);
                if (last == position + 1) break;
                --last;
            }
        }
        objectArray[position] = this.popTail((Object[])objectArray[position], childShift, index, lastElementHolder);
        return objectArray;
    }

    /**
     * Builds the vector left by one removal, given the new trie and newRootUsableSize, the count
     * it holds. Example: size 40 with offset 32 has tailSize 8; removing tail index 3 moves slots
     * 4 to 7 down one, clears slot 7 and gives size 39.
     */
    public final ImmutableCollectionList truncate(Object[] newRoot, int newRootUsableSize, int rootShift, int removedIdxFromTail) {
        int count = this.size;
        int tailSize = count - newRootUsableSize;
        // A one-element tail would become empty, so the trie's last leaf becomes the new tail. For
        // example, size 65 with offset 64 gives 64 elements whose tail is the leaf that held 32 to
        // 63.
        if (tailSize == 1) {
            if (rootShift == 0) {
                Object[] buffer = newRoot.length == 33 ? Arrays.copyOf(newRoot, 32) : newRoot;
                return new ArrayPersistentList(buffer);
            }
            ValueHolder holder = new ValueHolder(null);
            Object[] reducedRoot = removeLastLeaf(newRoot, rootShift, newRootUsableSize - 1, holder);
            reducedRoot.getClass();
            Object[] newTail = (Object[])holder.value;
            // A root left with only child 0 is replaced by that child and shift drops by 5.
            if (reducedRoot[1] == null) {
                Object[] child = (Object[])reducedRoot[0];
                return new PersistentVectorImpl(child, newTail, newRootUsableSize, rootShift - 5);
            }
            return new PersistentVectorImpl(reducedRoot, newTail, newRootUsableSize, rootShift);
        }
        Object[] objectArray = Arrays.copyOf(this.tail, 32);
        if (removedIdxFromTail < tailSize - 1) {
            CollectionUtils2.copyRange(this.tail, objectArray, removedIdxFromTail, removedIdxFromTail + 1, tailSize);
        }
        objectArray[tailSize - 1] = null;
        return new PersistentVectorImpl(newRoot, objectArray, newRootUsableSize + tailSize - 1, rootShift);
    }

    /**
     * Copies the path to the leaf holding index, moves that leaf into the holder and clears its
     * slot. A node whose position-0 child came back null returns null itself, so its parent clears
     * it too.
     */
    public static Object[] removeLastLeaf(Object[] root, int shift, int index, ValueHolder holder) {
        int position = BitUtils.indexAt(index, shift);
        Object[] objectArray;
        if (shift == 5) {
            holder.value = root[position];
            objectArray = null;
        } else {
            objectArray = removeLastLeaf((Object[])root[position], shift - 5, index, holder);
        }
        if (objectArray == null && position == 0) {
            return null;
        }
        Object[] objectArray2 = Arrays.copyOf(root, 32);
        objectArray2[position] = objectArray;
        return objectArray2;
    }

    @Override
    public final ListIterator listIterator(int index) {
        UiHelpers3.checkOffsetBounds(index, this.size);
        // Counts levels including leaves: shift 5 gives 2 and shift 10 gives 3.
        int height = this.shift / 5 + 1;
        Object[] root = this.root;
        Object[] tail = this.tail;
        int count = this.size;
        return new PersistentVectorIterator(root, tail, index, count, height);
    }

    @Override
    public final ImmutableCollectionList withInserted(int index, Object element) {
        int count = this.size;
        UiHelpers3.checkIndex(index, count);
        int offset = this.tailOffset();
        Object[] root = this.root;
        Object[] tail = this.tail;
        int rootShift = this.shift;
        if (offset <= index) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[index & 0x1F] = element;
            return new PersistentVectorImpl(root, newTail, count, rootShift);
        }
        Object[] newRoot = updateLeaf(rootShift, index, element, root);
        return new PersistentVectorImpl(newRoot, tail, count, rootShift);
    }

	/**
	 * Copies each node from current down to the leaf and sets element in the leaf slot; untouched
	 * subtrees stay shared with the old vector.
	 */
	public static Object[] updateLeaf(int shift, int index, Object element, Object[] current) {
        int modulo5index = BitUtils.indexAt(index, shift);
        Object[] objectArray = Arrays.copyOf(current, 32);
        if (shift == 0) {
            objectArray[modulo5index] = element;
            return objectArray;
        }
        objectArray[modulo5index] = PersistentVectorImpl.updateLeaf(shift - 5, index, element, (Object[])objectArray[modulo5index]);
        return objectArray;
    }

    // index of the first element held in the tail
    public final int tailOffset() {
		// Rounds size-1 down to a multiple of 32: size 33 gives 32, size 64 gives 32 (a full
		// tail), and size 65 gives 64.
		return (this.size - 1) & -32;
    }
}
