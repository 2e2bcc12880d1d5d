/*
 * Runnable that performs one view action when run, chosen by action: 0 makes the view visible, 1
 * sets it GONE, and any other value asks the input method to show the soft keyboard for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final View view;

    public ViewActionRunnable(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                this.view.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.view.setVisibility(View.GONE);
                break;
            // Any action other than 0 or 1 lands here; the service is cast to InputMethodManager
            // and showSoftInput is called with flags 0.
            default:
                Object service = this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                ((InputMethodManager) service).showSoftInput(this.view,0);
                break;
        }
    }
}
