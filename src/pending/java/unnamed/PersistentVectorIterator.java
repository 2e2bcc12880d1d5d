/*
 * A list iterator over a vector builder whose elements are split between a trie of 32-wide nodes
 * and a tail array. A trie cursor walks the trie part, and the tail is indexed directly. Every
 * operation first compares the builder's modification count with the last one seen and throws
 * ConcurrentModificationException on a mismatch. add, remove and set refresh that count and
 * rebuild the cursor afterwards. lastIndex remembers the element last returned so that remove and
 * set know their target.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class PersistentVectorIterator extends IndexedListIterator {
    public final cn3 builder;
    public int expectedModCount;
    /**
     * lastIndex is -1 before any move and after add or remove; set and remove throw
     * IllegalStateException while it is -1.
     */
    public int lastIndex;
    public VectorTrieCursor mTrieIterator;

    public PersistentVectorIterator(cn3 builder, int index) {
        super(index, builder.l);
        this.builder = builder;
        this.expectedModCount = builder.f();
        this.lastIndex = -1;
        resetTrieIterator();
    }

    public void checkForComodification() {
        if (this.expectedModCount != this.builder.f()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public void add(Object obj) {
        checkForComodification();
        this.builder.add(this.index, obj);
        this.index += 1;
        this.size = this.builder.a();
        this.expectedModCount = this.builder.f();
        this.lastIndex = -1;
        resetTrieIterator();
    }

    public void resetTrieIterator() {
        Object[] root = this.builder.j;
        if (root == null) {
            this.mTrieIterator = null;
            return;
        }
        // Elements below this index live in the trie, the rest in the tail.
        int rootSize = this.builder.l - 1 & (-32);
        int trieIndex = this.index;
        // The cursor index is capped at rootSize, so an iterator positioned in the tail parks the
        // cursor at the trie's end.
        if (trieIndex > rootSize) {
            trieIndex = rootSize;
        }
        // The height is h / 5 + 1; for example, h = 5 gives 2.
        int height = this.builder.h / 5 + 1;
        VectorTrieCursor trieIterator = this.mTrieIterator;
        // The first call creates the cursor, and later calls reuse it, growing its path array only
        // when the new height needs more room.
        if (trieIterator == null) {
            this.mTrieIterator = new VectorTrieCursor(root, trieIndex, rootSize, height);
            return;
        }
        trieIterator.index = trieIndex;
        trieIterator.size = rootSize;
        trieIterator.height = height;
        if (trieIterator.path.length < height) {
            trieIterator.path = new Object[height];
        }
        trieIterator.path[0] = root;
        boolean atEnd = true;
        if (trieIndex != rootSize) {
            atEnd = false;
        }
        trieIterator.isInRightEdge = atEnd;
        // At the trie's end, the path is filled for the element before it. For example, trieIndex
        // 64 with rootSize 64 fills the path for 63.
        trieIterator.fillPath(trieIndex - (atEnd ? 1 : 0), 1);
    }

    @Override
    public Object next() {
        Object[] tail;
        checkForComodification();
        if (!hasNext()) {
            IterationErrors.noSuchElement();
            return null;
        }
        this.lastIndex = this.index;
        VectorTrieCursor trieIterator = this.mTrieIterator;
        // Without a trie cursor, every element is read from the tail at the same index.
        if (trieIterator == null) {
            tail = this.builder.k;
            int i2 = this.index;
            this.index = i2 + 1;
            return tail[i2];
        }
        // While the cursor has elements, they come from the trie. After that, the tail is read at
        // index minus the trie size: index 66 with size 64 reads tail[2].
        if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        }
        Object[] tail2 = this.builder.k;
        int i3 = this.index;
        this.index = i3 + 1;
        return tail2[i3 - trieIterator.size];
    }

    @Override
    public Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            IterationErrors.noSuchElement();
            return null;
        }
        this.lastIndex = this.index - 1;
        VectorTrieCursor trieIterator = this.mTrieIterator;
        if (trieIterator == null) {
            Object[] tail = this.builder.k;
            int i = this.index - 1;
            this.index = i;
            return tail[i];
        }
        int rootSize = trieIterator.size;
        // Above rootSize, the iterator steps back through the tail; at or below it, the cursor
        // steps back.
        if (this.index > rootSize) {
            Object[] tail2 = this.builder.k;
            int i3 = this.index - 1;
            this.index = i3;
            return tail2[i3 - rootSize];
        }
        this.index--;
        return trieIterator.previous();
    }

    @Override
    public void remove() {
        checkForComodification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        this.builder.b(i);
        int i2 = this.lastIndex;
        // After next, lastIndex is index - 1, so the index moves back onto the removed slot. After
        // previous, lastIndex equals index, so the index stays put.
        if (i2 < this.index) {
            this.index = i2;
        }
        this.size = this.builder.a();
        this.expectedModCount = this.builder.f();
        this.lastIndex = -1;
        resetTrieIterator();
    }

    @Override
    public void set(Object obj) {
        checkForComodification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        // lastIndex is kept, so set may be called again on the same element. The size does not
        // change, so only the modification count and the cursor are refreshed.
        this.builder.set(i, obj);
        this.expectedModCount = this.builder.f();
        resetTrieIterator();
    }
}
