/*
 * Adapts a Toolbar to the AppActionBar interface, delegating most calls to the object in the
 * toolbar field and to its view a. The constructor installs the window callback and a menu-item
 * click listener and applies the initial title. invalidateOptionsMenu merges repeated requests by
 * removing and reposting the same updateRunnable for the next animation frame, and onDestroy
 * removes it. ensureMenu attaches the menu callbacks only once, guarded by menuPrepared, before
 * returning the toolbar's menu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends AppActionBar {
    public final androidx.appcompat.widget.n toolbar;
    public final Window.Callback windowCallback;
    public final MenuInvalidator menuInvalidator;
    public boolean showing;
    public boolean menuVisible;
    public boolean menuPrepared;
    public final ArrayList pendingActions = new ArrayList<>();
    /**
     * One shared instance, so that removeCallbacks in invalidateOptionsMenu and onDestroy can find
     * and drop an earlier posting.
     */
    public final UpdateRunnable updateRunnable = new UpdateRunnable(21, this);

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, DelegateWindowCallback callback) {
        ToolbarMenuListener toolbarMenuListener = new ToolbarMenuListener(this);
        this.toolbar = new androidx.appcompat.widget.n(toolbar, false);
        // A null callback fails here, before any state is written.
        callback.getClass();
        this.windowCallback = callback;
        androidx.appcompat.widget.n wrapper = this.toolbar;
        wrapper.k = callback;
        toolbar.setOnMenuItemClickListener(toolbarMenuListener);
        // The title is stored only while g is false. It reaches the Toolbar view only when bit 8
        // of the display options is set.
        boolean titleSet = wrapper.g;
        if (!titleSet) {
            wrapper.h = title;
            if ((wrapper.b & 8) != 0) {
                toolbar.setTitle(title);
                if (titleSet) {
                    ViewCompatCache.setAccessibilityTitle(toolbar.getRootView(), title);
                }
            }
        }
        this.menuInvalidator = new MenuInvalidator(17, this);
    }

    @Override
    public final boolean isOverflowMenuShowing() {
        return this.toolbar.b();
    }

    @Override
    public final boolean collapseActionView() {
        androidx.appcompat.widget.m presenter = this.toolbar.a.P;
        if (presenter != null) {
            ExpandedMenuItem item = presenter.f;
            if (item != null) {
                if (presenter == null) {
                    item = null;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean visible) {
        // A repeated call with the same visibility returns early.
        if (visible == this.menuVisible) return;
        this.menuVisible = visible;
        ArrayList pending = this.pendingActions;
        if (pending.size() <= 0) return;
        pending.get(0).getClass();
        WindowInsetsListener.throwClassCast();
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbar.b;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbar.a.getContext();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        androidx.appcompat.widget.n wrapper = this.toolbar;
        View view = wrapper.a;
        UpdateRunnable updateRunnable = this.updateRunnable;
        // Removing before posting means several invalidations within one frame run the update only
        // once.
        view.removeCallbacks(updateRunnable);
        View view2 = wrapper.a;
        WeakHashMap weakHashMap = ViewCompatCache.tags;
        view2.postOnAnimation(updateRunnable);
        return true;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        this.toolbar.a.removeCallbacks(this.updateRunnable);
    }

    @Override
    public final boolean onKeyShortcutPerformed(int keyCode, KeyEvent event) {
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            // Keyboard type 1 is KeyCharacterMap.NUMERIC. Any other keyboard puts the menu in
            // qwerty mode before the shortcut is matched.
            ensureMenu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != 1);
            return ensureMenu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP, so the overflow menu opens on release. Both the down and
        // the up event report true.
        if (event.getAction() == 1) {
            showOverflowMenu();
        }
        return true;
    }

    @Override
    public final boolean showOverflowMenu() {
        return this.toolbar.a.v();
    }

    @Override
    public final void setDisplayShowTitleEnabled(boolean b) {
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean b) {
        androidx.appcompat.widget.n wrapper = this.toolbar;
        // Clears the value-4 bit of the display options, then sets it when b is true. For example,
        // options 12 with b false become 8, and 8 with b true become 12.
        wrapper.c(wrapper.b & -5 | (b ? 4 : 0));
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        androidx.appcompat.widget.n wrapper = this.toolbar;
        // Same title rules as the constructor: ignored while g is true, and shown only with bit 8
        // set.
        if (!wrapper.g) {
            Toolbar toolbar = wrapper.a;
            wrapper.h = charSequence;
            if ((wrapper.b & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (wrapper.g) {
                    ViewCompatCache.setAccessibilityTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
    }

    public final Menu ensureMenu() {
        boolean menuPrepared = this.menuPrepared;
        androidx.appcompat.widget.n wrapper = this.toolbar;
        // The callbacks are attached on the first call only. Later calls just return the menu the
        // toolbar already holds.
        if (!menuPrepared) {
            MenuPresenterCallback menuCallback = new MenuPresenterCallback(this);
            MenuBuilderCallback menuBuilderCallback = new MenuBuilderCallback(1, this);
            Toolbar toolbar = wrapper.a;
            toolbar.t(menuCallback, menuBuilderCallback);
            this.menuPrepared = true;
        }
        return wrapper.a.getMenu();
    }
}
