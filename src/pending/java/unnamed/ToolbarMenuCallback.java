/*
 * Wraps another MenuCallback for a Toolbar. Closing a menu is forwarded unchanged. Opening a
 * submenu first posts a SwitchTask to the toolbar and then returns whatever the delegate answers.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuCallback implements MenuCallback {
    public final    MenuCallback   delegate;
    public final    Toolbar        toolbar;
    public final    int            mode;

    public ToolbarMenuCallback(MenuCallback delegate, Toolbar toolbar, int mode) {
        // A null toolbar makes the constructor throw at once.
        toolbar.getClass();
        this.delegate = delegate;
        this.toolbar = toolbar;
        this.mode = mode;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        menu.getClass();
        delegate.onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        menu.getClass();
        SwitchTask updateTopBar = new SwitchTask(14, this);
        Toolbar posted = this.toolbar;
        // post puts the task on the toolbar's UI message queue, so it runs after onOpenSubMenu
        // returns and not before the delegate call.
        posted.post(updateTopBar);
        if (delegate.onOpenSubMenu(menu)) {
            return true;
        }
        return false;
    }
}
