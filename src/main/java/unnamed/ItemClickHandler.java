package unnamed;

import android.view.View;

/**
 * Receives a click on a list item: its view, its position and the item itself.
 */
public interface ItemClickHandler {
    void onItemClick(View view, int position, Object item);
}
