/*
 * Popup presenter that shows a MenuBuilder's items as a modal drop-down list anchored to a view,
 * and opens submenus as SubMenuPopup instances. The constructor builds the adapter, the width cap
 * and the popup window, then registers with the menu. show attaches listeners to the anchor,
 * measures the content width once, installs the adapter and an optional title header, and shows
 * the window. dismiss closes the window, whose dismissal calls onDismiss; that marks the instance
 * dismissed for good, detaches the anchor listeners and forwards to the external dismiss listener.
 * dispatch closes the popup for its own menu, and matches opens a submenu.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import player.phonograph.plus.R;

public final class StandardMenuPopup extends PopupMenuBase
        implements PopupWindow.OnDismissListener, View.OnKeyListener {

    public final Context context;

    public final MenuBuilder menu;

    public final MenuAdapter menuAdapter;

    public final boolean overflowOnly;

    public final int popupStyleAttr;

    public final MenuPopupWindowBase menuPopupWindow;

    /**
     * Both listeners are created with code 4 and this popup; show registers them on the anchor and
     * onDismiss removes them.
     */
    public final MenuGlobalLayoutListener globalLayoutListener = new MenuGlobalLayoutListener(4, this);

    public final MenuAttachStateListener attachStateListener =
            new MenuAttachStateListener(4, this);

    /**
     * Called at the end of onDismiss; matches hands it to the submenu popup and clears it here.
     */
    public PopupWindow.OnDismissListener onDismissListener;

    /**
     * anchorView is the view actually in use, copied from anchorViewHolder when show runs;
     * setAnchorView only changes the holder.
     */
    public View anchorView;
    public View anchorViewHolder;

    public MenuPresenterCallback presenterCallback;
    /**
     * Non-null only while the global layout listener is registered, which show uses to avoid
     * adding it twice.
     */
    public ViewTreeObserver viewTreeObserver;

    /**
     * Set by onDismiss and never cleared, so a dismissed instance reports itself as not showing
     * and show rejects it.
     */
    public boolean dismissed;
    public int contentWidth;
    public int dropDownGravity = Gravity.NO_GRAVITY;
    public boolean forceShowIcon;
    /**
     * contentWidth is measured at most once, until reset clears hasContentWidth.
     */
    public boolean hasContentWidth;
    public final int popupMaxWidth;

    public StandardMenuPopup(Context context, MenuBuilder menu,
            View anchorView, int popupStyleAttr, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.menuAdapter = new MenuAdapter(menu, inflater, overflowOnly,
                R.layout.abc_popup_menu_item_layout);
        this.popupStyleAttr = popupStyleAttr;
        Resources res = context.getResources();
        // The cap is half the screen width or the preference dialog width, whichever is larger; a
        // 1080-pixel screen with a 580-pixel dimension gives 580.
        this.popupMaxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2,
                res.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.anchorViewHolder = anchorView;

        this.menuPopupWindow = new MenuPopupWindowBase(context, null, popupStyleAttr, 0);
        menu.addMenuPresenter(this, context);
    }

    @Override
    public final void dispatch(MenuBuilder menu, boolean allMenusAreClosing) {
        // Only its own menu closes this popup; the presenter callback is told after the window is
        // dismissed.
        if (menu == this.menu) {
            dismiss();
            if (this.presenterCallback != null) {
                this.presenterCallback.onCloseMenu(menu, allMenusAreClosing);
            }
        }

    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isPopupShowing() {
        return !this.dismissed && this.menuPopupWindow.popupWindow.isShowing();
    }

    @Override
    public final void show() {
        // Calling show on an already visible popup does nothing.
        if (isPopupShowing()) {
            return;
        }
        // A popup that was dismissed before, or one with no anchor, skips this block and reaches
        // the illegal state error below.
        if (!this.dismissed && this.anchorViewHolder != null) {
            this.anchorView = this.anchorViewHolder;
            MenuPopupWindow popup = this.menuPopupWindow;
            PopupWindow window = popup.popupWindow;
            window.setOnDismissListener(this);
            popup.itemClickListener = this;
            popup.modal = true;
            window.setFocusable(true);

            View anchorView = this.anchorView;
            // The observer is refreshed on each show, but the global layout listener is added only
            // when none is registered.
            boolean addGlobalListener = this.viewTreeObserver == null;
            this.viewTreeObserver = anchorView.getViewTreeObserver();
            if (addGlobalListener) {
                this.viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
            }
            anchorView.addOnAttachStateChangeListener(this.attachStateListener);

            popup.anchorView = anchorView;
            popup.dropDownGravity = this.dropDownGravity;

            // The width is measured over the adapter's items, limited by popupMaxWidth, and cached
            // until reset.
            if (!this.hasContentWidth) {
                this.contentWidth = PopupMenuBase.measureMaxItemWidth(this.menuAdapter, this.context,
                        this.popupMaxWidth);
                this.hasContentWidth = true;
            }

            popup.setContentWidth(this.contentWidth);
            // INPUT_METHOD_NOT_NEEDED means the popup does not interact with an open soft keyboard
            // and may cover it.
            window.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            // anchorBounds is copied, so later changes to it do not move the epicenter.
            popup.epicenterBounds = this.anchorBounds != null ? new Rect(this.anchorBounds) : null;
            popup.show();

            // listView is read after the first show. The key listener lets the menu key close the
            // popup, and any header is added before the adapter is set and the popup is shown
            // again.
            DropDownListView listView = popup.listView;
            listView.setOnKeyListener(this);
            // The title header is added only when forceShowIcon is set and the menu has a title;
            // it is disabled and not selectable.
            if (this.forceShowIcon && this.menu.headerTitle != null) {
                FrameLayout headerView = (FrameLayout) LayoutInflater.from(this.context)
                        .inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
                TextView titleView = headerView.findViewById(android.R.id.title);
                if (titleView != null) {
                    titleView.setText(this.menu.headerTitle);
                }
                headerView.setEnabled(false);
                listView.addHeaderView(headerView, null, false);
            }

            popup.setAdapter(this.menuAdapter);
            popup.show();
            return;
        }
        StateErrors.throwIllegalState("StandardMenuPopup cannot be used without an anchor");
    }

    @Override
    public final void dismiss() {
        // Only a showing popup is dismissed; the window's dismissal then calls onDismiss through
        // the listener set in show.
        if (isPopupShowing()) {
            this.menuPopupWindow.dismiss();
        }
    }

    @Override
    public final void onDismiss() {
        this.dismissed = true;
        this.menu.setMenuSuppressed(true);
        if (this.viewTreeObserver != null) {
            // A dead observer cannot remove listeners, so a fresh one is taken from the anchor
            // before removal.
            if (!this.viewTreeObserver.isAlive()) {
                this.viewTreeObserver = this.anchorView.getViewTreeObserver();
            }
            this.viewTreeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            this.viewTreeObserver = null;
        }

        // anchorView is non-null here because the dismiss listener is only installed in show,
        // after anchorView is set.
        this.anchorView.removeOnAttachStateChangeListener(this.attachStateListener);
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss();
        }
    }

    @Override
    public final void setShowTitle(boolean showTitle) {
        this.menuAdapter.showTitle = showTitle;
    }

    @Override
    public final void setMenu(MenuBuilder menu) {
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of the menu key closes the popup and consumes the event; other keys
        // pass through.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final void setAnchorView(View anchor) {
        this.anchorViewHolder = anchor;
    }

    @Override
    public final void setHorizontalOffset(int x) {
        this.menuPopupWindow.horizontalOffset = x;
    }

    @Override
    public final void setVerticalOffset(int y) {
        this.menuPopupWindow.setVerticalOffset(y);
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public final DropDownListView getListView() {
        return this.menuPopupWindow.listView;
    }

    @Override
    public final boolean matches(SubMenuBuilder menu) {
        if (menu.hasVisibleItems()) {
            SubMenuPopup subPopup = new SubMenuPopup(this.context, menu, this.anchorView,
                    this.overflowOnly, this.popupStyleAttr, 0);
            MenuPresenterCallback callback = this.presenterCallback;
            subPopup.presenterCallback = callback;
            if (subPopup.popup != null) {
                subPopup.popup.bind(callback);
            }
            // Icons are forced on the submenu when any visible item has an icon; the first such
            // item ends the search.
            int count = menu.items.size();
            boolean forceShowIcon = false;
            for (int i = 0; i < count; i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible() && item.getIcon() != null) {
                    forceShowIcon = true;
                    break;
                }
            }

            subPopup.forceShowIcon = forceShowIcon;
            if (subPopup.popup != null) {
                subPopup.popup.setShowTitle(forceShowIcon);
            }

            // The external dismiss listener moves to the submenu and is cleared here, so only the
            // submenu reports the dismissal.
            subPopup.onDismissListener = this.onDismissListener;
            this.onDismissListener = null;
            this.menu.setMenuSuppressed(false);
            MenuPopupWindow popupWindow = this.menuPopupWindow;
            int horizontalOffset = popupWindow.horizontalOffset;
            int verticalOffset = popupWindow.getVerticalOffset();
            int gravity = this.dropDownGravity;
            View anchorViewHolder = this.anchorViewHolder;
            // anchored to the right edge
            if ((Gravity.getAbsoluteGravity(gravity, anchorViewHolder
                    .getLayoutDirection()) & 7) == 5) {
                horizontalOffset += anchorViewHolder.getWidth();
            }

            // The submenu is shown at the parent's offsets only if it is not already visible;
            // without an anchor this returns false and the presenter is not told.
            if (!subPopup.isPopupShowing()) {
                if (subPopup.anchorView == null) {
                    return false;
                }
                subPopup.showAt(horizontalOffset, verticalOffset, true, true);
            }
            if (this.presenterCallback != null) {
                this.presenterCallback.onOpenSubMenu(menu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void reset() {
        // Forces the next show to remeasure the width, and refreshes the list.
        this.hasContentWidth = false;
        MenuAdapter adapter = this.menuAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void bind(MenuPresenterCallback callback) {
        this.presenterCallback = callback;
    }

    @Override
    public final void restore(Parcelable state) {
    }

    @Override
    public final Parcelable save() {
        return null;
    }

    @Override
    public final void setModal(boolean modal) {
        // The flag is stored as forceShowIcon, which show uses to decide whether to add the title
        // header.
        this.forceShowIcon = modal;
    }

    @Override
    public final void setDropDownGravity(int gravity) {
        this.dropDownGravity = gravity;
    }
}
