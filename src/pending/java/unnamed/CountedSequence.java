/*
 * A sequence that skips the first count elements of the wrapped sequence. Iteration is done by
 * DropIndexIterator over this object.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence implements Sequence, IndexedSource {

    public final Sequence sequence;
    public final int count;

    public CountedSequence(Sequence sequence, int i) {
        this.sequence = sequence;
        this.count = i;
        // A negative count is rejected by raising through ArgumentErrors with the offending value.
        if (i < 0) {
            ArgumentErrors.raise("count must be non-negative, but was ", i, 46);
            throw null;
        }
    }

    @Override
    public final Iterator iterator() {
        return new DropIndexIterator(this);
    }

    @Override
    public final Sequence drop(int i) {
        // Chained drops are merged: a count of 3 followed by drop(2) wraps the original sequence
        // with 5. If the sum overflows into a negative number, this sequence is nested inside a
        // new one instead.
        int i2 = this.count + i;
        if (i2 < 0) {
            return new CountedSequence(this, i);
        }
        return new CountedSequence(this.sequence, i2);
    }
}
