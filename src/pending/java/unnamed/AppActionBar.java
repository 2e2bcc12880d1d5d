/*
 * Defines an action bar contract. Subclasses must supply the menu state, themed context, key
 * shortcut handling, title and display settings. The overflow, collapse, shortcut-performed and
 * options-menu hooks default to false, and configuration changes default to doing nothing.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class AppActionBar {
    public abstract boolean hasMenu();

    public abstract Context getThemedContext();

    public boolean collapseActionView() { return false; }

    public boolean isOverflowMenuShowing() { return false; }

    public abstract void invalidateMenu();

    public void onConfigurationChanged() {}

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public boolean onKeyShortcutPerformed(KeyEvent event) { return false; }

    public boolean openOptionsMenu() { return false; }

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setHomeButtonEnabled(boolean enable);

    public abstract void setDisplayShowTitleEnabled(boolean showTitle);

    public abstract void setWindowTitle(CharSequence charSequence);

    /**
     * Returns null unless overridden, so callers must handle having no action mode.
     */
    public ActionModeCompat startActionMode(TaskHost callback) { return null; }

    public abstract int getDisplayOptions();
}
