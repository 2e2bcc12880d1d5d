/*
 * Wraps another iterator in one of two read-only modes, chosen by the constructor used. The
 * CountedSequence constructor takes the sequence's source iterator and skip count. The Iterator
 * constructor leaves extra at 0 and uses it as the running index. remove() throws in both modes.
 */
package unnamed;

import java.util.Iterator;

// Mode 0 skips the first "extra" elements; mode 1 pairs each element with its index.
public final class DropIndexIterator implements Iterator, PeekableIterator {
    public final int mode;
    public final Iterator source;
    /**
     * In mode 0 this counts elements still to skip. In mode 1 it holds the index for the next
     * element.
     */
    public int extra;

    public DropIndexIterator(CountedSequence cs) {
        this.mode = 0;
        this.source = cs.source.iterator();
        this.extra = cs.count;
    }

    @Override
    public final boolean hasNext() {
        int mode = this.mode;
        Iterator source = this.source;
        switch (mode) {
            case 0:
                // Skipping is lazy and happens once: extra falls to 0 on the first hasNext or
                // next. For example, a count of 2 over [a, b, c, d] makes the first next() return
                // c. A count larger than the source leaves nothing.
                while (extra > 0 && source.hasNext()) {
                    source.next();
                    extra--;
                }
                return source.hasNext();
            default:
                return source.hasNext();
        }
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        Iterator source = this.source;
        switch (mode) {
            case 0:
                while (this.extra > 0 && source.hasNext()) {
                    source.next();
                    this.extra--;
                }
                return source.next();
            default: {
                // Indices start at 0 and go up by one for each element, so [x, y] yields
                // IndexedEntry(0, x), then IndexedEntry(1, y).
                int i = this.extra;
                this.extra = i + 1;
                // Once more than Integer.MAX_VALUE elements have been read, the counter wraps to a
                // negative value and an index overflow is reported instead of returning an entry.
                if (i < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                Object value = source.next();
                return new IndexedEntry(i, value);
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The counter is not set here, so it starts at its default of 0.
     */
    public DropIndexIterator(Iterator iterator) {
        this.mode = 1;
        this.source = iterator;
    }
}
