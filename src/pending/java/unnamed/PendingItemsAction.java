/*
 * A one-argument action that applies a stored collection of items to an ItemTarget. Mode 0 inserts
 * them through the holder's inserter, and any other mode deletes them through its deleter. It
 * returns Unit.
 */
package unnamed;

import java.util.Collection;

public final class PendingItemsAction implements Function1 {
    public final int mode;
    public final Collection items;
    public final ItemsHolder holder;

    public PendingItemsAction(ItemsHolder itemsHolder, Collection collection, int i) {
        this.mode = i;
        this.holder = itemsHolder;
        this.items = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Collection collection = this.items;
        ItemsHolder itemsHolder = this.holder;
        ItemTarget itemTarget = (ItemTarget) obj;
        switch (mode) {
            case 0:
                // Throws NullPointerException at once for a null target, before anything is
                // inserted or deleted.
                itemTarget.getClass();
                itemsHolder.inserter.insertAll(itemTarget, (Iterable) collection);
                break;
            default:
                itemTarget.getClass();
                itemsHolder.deleter.deleteAll(itemTarget, (Iterable) collection);
                break;
        }
        return unit;
    }
}
