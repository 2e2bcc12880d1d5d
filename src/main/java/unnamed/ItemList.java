/*
 * Extends the raw List interface with one extra method that returns a List.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {
    List copyItems();
}
