/*
 * Listens to a ListPopup's list. When touch scrolling starts, it runs the popup's resize runnable
 * at once instead of waiting for the handler. No resize happens while the window's input method
 * mode is 2 or while it has no content view.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup popup;

    public PopupScrollListener(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        ListPopup popup = this.popup;
        ResizePopupRunnable resizeRunnable = popup.resizeRunnable;
        PopupWindow window = popup.popupWindow;
        // 1: touch scroll started
        if (scrollState == 1) {
            // 2: input method not needed
            if (window.getInputMethodMode() == 2) {
                return;
            }
            if (window.getContentView() != null) {
                // Removing the pending callback first keeps the handler from running the same
                // resize again later.
                popup.handler.removeCallbacks(resizeRunnable);
                resizeRunnable.run();
            }
        }
    }
}
