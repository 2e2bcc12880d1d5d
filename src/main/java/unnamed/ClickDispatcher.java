/*
 * Click listener that captures a view, an item and a position when it is built, and forwards them
 * to an ItemClickHandler on each click.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final ItemClickHandler handler;
    public final View view;
    public final Object item;
    public final int position;

    public ClickDispatcher(ItemClickHandler handler, View view, Object item, int position) {
        this.handler = handler;
        this.view = view;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View clicked) {
        Object item = this.item;
        int position = this.position;
        // The captured view is passed rather than the clicked argument, and the arguments go in
        // view, position, item order.
        handler.onItemClick(view, position, item);
    }
}
