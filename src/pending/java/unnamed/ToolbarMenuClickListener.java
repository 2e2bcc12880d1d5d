/*
 * Wraps another click listener for a toolbar item. Each click posts a SwitchTask(15, this) to the
 * toolbar and returns whatever the delegate returns.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuClickListener implements MenuItemClickListener {

    public final MenuItemClickListener delegate;
    public final Toolbar toolbar;
    public final int itemId;

    public ToolbarMenuClickListener(MenuItemClickListener delegate, Toolbar toolbar, int itemId) {
        super();
        toolbar.getClass();
        this.delegate = delegate;
        this.toolbar = toolbar;
        this.itemId = itemId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        item.getClass();
        // View.post queues the task on the toolbar's UI thread, so it runs after this call returns
        // and after the delegate has handled the click.
        this.toolbar.post(new SwitchTask(15, this));

        if (this.delegate.onMenuItemClick(item)) {
            return true;
        }
        return false;
    }
}
