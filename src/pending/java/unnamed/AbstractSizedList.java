/*
 * A list base whose size() and remove(int) forward to the computeSize() and removeAt(int) hooks
 * that each subclass supplies.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractSizedList extends AbstractList<Object> implements List<Object>, PeekableIterator {
    public AbstractSizedList() {
    }

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public abstract Object removeAt(int i);

    public AbstractSizedList(int i) {
    }
}
