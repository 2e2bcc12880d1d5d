/*
 * Base for scroll listeners: subclasses must handle scrolls, and handling state changes is
 * optional.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollCallback {
    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);

    public void onScrollStateChanged(int newState) {
    }
}
