/*
 * Declares a lookup of a List by Integer key, plus a boolean query on whether there are items.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    List itemsFor(Integer key);

    boolean hasItems();
}
