/*
 * One Runnable class that does one of four jobs with a stored target and int, chosen by action.
 * Action 0 passes the int to an IntConsumer, 1 repositions an ApplicationSetup, and 2 reports a
 * font retrieval failure. Any other value moves a SideSheetBehavior's view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.function.IntConsumer;

public final class DispatchRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final int value;

    public DispatchRunnable(Object target, int value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int value = this.value;
        Object obj = this.target;
        // The target is cast inside each branch, so a target whose type does not match its action
        // throws ClassCastException when run.
        switch (this.action) {
            case 0:
                ((IntConsumer) obj).accept(value);
                return;
            case 1:
                ApplicationSetup setup = (ApplicationSetup) obj;
                setup.setPosition(value);
                // The offset is recomputed only after the new position is set, and the listener is
                // notified last.
                setup.applyOffset(setup.computeOffset());
                setup.listener.onChanged(setup.target);
                return;
            case 2:
                ((FontCallbackHandler) obj).onFontRetrievalFailed(value);
                return;
            default:
                Object view = ((SideSheetBehavior) obj).t.get();
                // If the view reference has been cleared, nothing happens.
                if (view != null) {
                    ((SideSheetBehavior) obj).z((View) view, value, false);
                    return;
                }
                return;
        }
    }
}
