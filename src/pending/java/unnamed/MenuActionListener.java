/*
 * Receives a menu holder's state changes and item selections.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuChanged(MenuHolder menuHolder, MenuState state);

    void onMenuItemSelected(MenuHolder menuHolder, MenuItem item);
}
