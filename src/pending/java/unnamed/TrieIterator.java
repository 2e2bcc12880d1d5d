/*
 * Depth-first, read-only iterator over a bitmap-indexed trie that keeps one cursor per level in
 * path and the active level in index. The constructor loads the root into level 0, limited to
 * twice the bits set in dataMap, then calls advance to find the first level with a pending
 * element. next takes the value from the active cursor and calls advance again, so hasMore is
 * always settled before the caller asks.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator<Object>, PeekableIterator {
    public final af5[] path;
    public boolean hasMore;
    public int index;

    public TrieIterator(BitmapNode rootNode, af5[] path) {
        this.path = path;
        this.hasMore = true;
        af5 first = this.path[0];
        Object[] buffer = rootNode.buffer;
        first.a(buffer, Integer.bitCount(rootNode.dataMap) * 2, 0);
        this.index = 0;
        advance();
    }

    /**
     * Returns the first level at or below i whose g is below f. Otherwise it loads the node at
     * e[g] into the next level and recurses, returning -1 when e has no node left at g. Since
     * level 6 writes path[7], path needs at least 8 cursors.
     */
    public final int descend(int i) {
        if (this.path[i].g < this.path[i].f) {
            return i;
        }
        af5 cursor = this.path[i];
        if (cursor.g >= cursor.e.length) {
            return -1;
        }
        Object obj = cursor.e[cursor.g];
        BitmapNode node = (BitmapNode) obj;
        if (i != 6) {
            this.path[i + 1].a(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
        } else {
            // the deepest level takes the node's whole buffer
            this.path[i + 1].a(node.buffer, node.buffer.length, 0);
        }
        return descend(i + 1);
    }

    /**
     * Returns at once while the active level still has elements. Otherwise it walks upward from
     * index: it retries a level after moving past its current child, and on failure bumps the
     * parent's g and resets this level to the empty node. hasMore becomes false only after level 0
     * is exhausted.
     */
    public final void advance() {
        int index = this.index;
        if (this.path[index].g < this.path[index].f) {
            return;
        }
        for (int level = this.index; -1 < level; level += -1) {
            int levelNext = descend(level);
            if (levelNext == -1 && this.path[level].g < this.path[level].e.length) {
                this.path[level].g++;
                levelNext = descend(level);
            }
            if (levelNext != -1) {
                this.index = levelNext;
                return;
            }
            if (level > 0) {
                this.path[level - 1].g++;
            }
            this.path[level].a(BitmapNode.EMPTY.buffer, 0, 0);
        }
        this.hasMore = false;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            Assertions.throwNoSuchElement();
            return null;
        }
        // The value is read before advance moves the cursors to the following element.
        Object next = this.path[this.index].next();
        advance();
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
