/*
 * Base for lazily computed iterators: a subclass's computeNext stores the element in value and
 * sets state to 1, or sets it to 2 when the sequence ends. hasNext computes only from state 0, and
 * next hands out value and resets state to 0.
 */
package unnamed;

import java.util.Iterator;

public abstract class StatefulIterator implements Iterator, PeekableIterator {
    public Object value;

    public int state;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        switch (state) {
            case 1:
                return true;
            case 2:
                return false;
            case 0:
                break;
            default:
                Logger.illegalState("hasNext called when the iterator is in the FAILED state.");
                return false;
        }

        this.state = 3/* failed until computeNext() reports a result */;

        // If computeNext sets neither 1 nor 2, state stays 3 and later hasNext calls take the
        // failed branch.
        this.computeNext();

        return state == 1;
    }

    @Override
    public final Object next() {
        if (state != 1) {
            if (state != 2) {
                state = 3; // failed until computeNext() reports a result

                computeNext();

                if (state != 1) {
                    Assertions.unreachable();
                    return null;
                }
            } else {
                Assertions.unreachable();
                return null;
            }
        }

        // Resetting to 0 makes the next hasNext or next compute a fresh element.
        state = 0; // not ready

        return this.value;
    }


    /**
     * Removal is never supported.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
