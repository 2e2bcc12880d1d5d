/*
 * Declares one operation that returns a list for given content and key.
 */
package unnamed;

import java.util.List;

public interface ListProvider extends iq2 {
    List provideList(om1 content, Object key);
}
