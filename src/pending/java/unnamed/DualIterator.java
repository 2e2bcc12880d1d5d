/*
 * Adapts one of two sources to a single Iterator chosen by mode. Mode 0 walks a TrieMapBuilder
 * through a TrieMapBuilderIterator built with eight TrieEntryCursor objects and supports remove;
 * mode 1 wraps a ReadOnlySet's element iterator and is read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DualIterator implements Iterator, MappedMarker {
    public final int mode;
    public final Iterator source;

    public DualIterator(TrieMapBuilder builder) {
        mode = 0;
        // All eight cursors are created up front, and each is tied back to this iterator.
        TrieNodeCursor[] cursors = new TrieNodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new TrieEntryCursor(this);
        }
        source = new TrieMapBuilderIterator(builder, cursors);
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                // Mode 0 reads the builder iterator's hasMore field instead of calling hasNext.
                return ((TrieMapBuilderIterator) this.source).hasMore;
            }
            default: {
                return this.source.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                return (Map.Entry) ((TrieMapBuilderIterator) this.source).next();
            }
            default: {
                return (SetElement) this.source.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                ((TrieMapBuilderIterator) this.source).remove();
                return;
            }
            default: {
                // Mode 1 rejects removal whatever the wrapped iterator would allow.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public DualIterator(ReadOnlySet set) {
        this.mode = 1;
        this.source = set.elements.iterator();
    }
}
