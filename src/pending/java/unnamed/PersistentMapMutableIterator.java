/*
 * Iterates a persistent hash map builder through its trie and lets the caller remove the entry
 * last returned. next records the key under the current cursor before advancing. remove deletes
 * that key from the builder and, when entries remain, rebuilds the cursor path down to the key
 * that came next. A mod count taken at construction and after each of its own removals makes next
 * fail on any other change to the builder.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public class PersistentMapMutableIterator extends TrieIterator {
    public Object currentKey;
    public boolean canRemove;
    public final PersistentHashMapBuilder map;
    public int expectedModCount;

    public PersistentMapMutableIterator(PersistentHashMapBuilder map, TrieCursor[] path) {
        super(map.node, path);
        this.map = map;
        expectedModCount = map.modCount;
    }

    /**
     * Walks from node toward key along its hash, leaving a cursor at each depth so iteration
     * resumes there. Each level consumes 5 hash bits, shifted by depth times 5. Depth 6 shifts 30
     * and still branches on the bitmap, while depth 7 shifts 35 and takes the flat scan.
     */
    public final void insertEntry(int hash, BitmapNode node, Object key, int depth) {
        int i = depth * 5;
        TrieCursor[] path = this.path;
        if (i > 30) {
            // Past the deepest level: entries are stored flat, so scan for the key
            TrieCursor cursor = path[depth];
            Object[] buffer = node.buffer;
            cursor.reset(buffer, buffer.length, 0);
            // The scan steps 2 slots at a time over key-value pairs and stops only on a match, so
            // the key must be present in this node.
            while (true) {
                TrieCursor current = path[depth];
                if (ObjectUtils.areEqual(current.buffer[current.index], key)) {
                    index = depth;
                    return;
                } else {
                    path[depth].index += 2;
                }
            }
        } else {
            int bit = 1 << TrieHashing.segmentIndex(hash, i);
            // For a direct entry, the cursor spans the data region, which holds 2 slots per set
            // bit of dataMap, and starts at the key's slot.
            if (node.hasEntryAt(bit)) {
                int keyIndex = node.entryKeyIndex(bit);
                path[depth].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, keyIndex);
                index = depth;
            } else {
                int nodeIndex = node.nodeIndex(bit);
                BitmapNode child = node.nodeAtIndex(nodeIndex);
                // For a child node, the cursor records the position at this level and the walk
                // descends one level.
                path[depth].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, nodeIndex);
                insertEntry(hash, child, key, depth + 1);
            }
        }
    }

    @Override
    public final Object next() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (hasMore) {
            TrieCursor cursor = path[index];
            // The key is taken before super.next advances the cursor, so remove knows which key to
            // delete.
            currentKey = cursor.buffer[cursor.index];
            canRemove = true;
            return super.next();
        }
        Assertions.noMoreElements();
        return null;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        boolean more = hasMore;
        PersistentHashMapBuilder builder = map;
        if (more) {
            if (!hasMore) {
                Assertions.noMoreElements();
                return;
            }
            TrieCursor cursor = path[index];
            // The next key is read before removing, because the removal can change the buffers
            // this cursor points into.
            Object nextKey = cursor.buffer[cursor.index];
            Object lastKey = currentKey;
            AppUtils2.castToMap(builder).remove(lastKey);
            // Rebuild the path so iteration continues from the next key
            insertEntry(nextKey != null ? nextKey.hashCode() : 0, builder.node, nextKey, 0);
        } else {
            Object lastKey = currentKey;
            AppUtils2.castToMap(builder).remove(lastKey);
        }
        currentKey = null;
        canRemove = false;
        // Syncing the count here keeps this iterator's own removal from tripping the check in
        // next.
        expectedModCount = builder.modCount;
    }
}
