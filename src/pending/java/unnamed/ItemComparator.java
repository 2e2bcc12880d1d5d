/*
 * Contract for comparing two items and receiving change notifications.
 */
package unnamed;

public interface ItemComparator {
    void onChanged(ItemChange itemChange);

    boolean areEqual(Object obj, Object obj2);
}
