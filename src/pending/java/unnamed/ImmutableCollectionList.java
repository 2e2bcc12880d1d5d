/*
 * Serves as a base for immutable lists. Membership comes from indexOf and iteration from
 * listIterator(0). Changes are made through methods that return new lists. Subclasses supply the
 * builder, filtering and single-element updates; sublists are wrapped in ImmutableSubList.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableCollectionList extends ImmutableList {
    public abstract ImmutableCollectionList filter(CollectionPredicate predicate);

    @Override
    public final boolean contains(Object element) {
        // Relies on the subclass's indexOf returning -1 for an absent element.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable $this$all$iv = (Iterable) elements;
        // An empty collection is contained trivially, so contains is never called.
        if (($this$all$iv instanceof Collection) && ((Collection)$this$all$iv).isEmpty()) {
            return true;
        }
        Iterable $this$any$iv = $this$all$iv;
        // Stops at the first element that is not found.
        for (Object element$iv : $this$any$iv) {
            if (!contains(element$iv)) {
                return false;
            }
        }
        return true;
    }

    public abstract ImmutableListBuilder newBuilder();

    public abstract ImmutableCollectionList withAdded(Object object);

    public ImmutableCollectionList withAllAdded(Collection elements) {
        // Starts from a fresh builder; whether it already holds this list's elements depends on
        // newBuilder.
        ImmutableListBuilder p = newBuilder();
        p.addAll(elements);
        return p.build();
    }

    public abstract ImmutableCollectionList withInserted(int index, Object object);

    public abstract ImmutableCollectionList withRemovedAt(int index);

    public abstract ImmutableCollectionList withSet(int index, Object object);

    @Override
    public final Iterator iterator() {
        // Both iterators start at index 0 of the subclass's listIterator.
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new ImmutableSubList(this, fromIndex, toIndex);
    }

    public ImmutableCollectionList() {
        super(0);
    }
}
