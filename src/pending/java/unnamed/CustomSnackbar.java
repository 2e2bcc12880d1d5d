/*
 * Snackbar variant built on BaseSnackbar. The view that make inflates provides the message and
 * action views. setAction records whether an action button is showing, and updateDuration reads
 * that flag to adjust the timeout for accessibility before handing it to the shared Value manager.
 * Call setAction before updateDuration, so the timeout reflects the button.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import player.phonograph.plus.R;

public final class CustomSnackbar extends BaseSnackbar {
    /**
     * Indices 0 and 1 of this array are read back in make, so the order must stay button style,
     * then text view style.
     */
    public static final int[] SNACKBAR_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    public boolean hasAction;

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        this.accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static CustomSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent != null) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout choice depends on the theme. Only when both styles resolve to a resource
            // (not -1) is the Material layout used; otherwise the design layout is used.
            TypedArray a = context.obtainStyledAttributes(SNACKBAR_STYLE_ATTRS);
            int snackbarButtonStyleResId = a.getResourceId(0, -1);
            int snackbarTextViewStyleResId = a.getResourceId(1, -1);
            a.recycle();
            // Inflated with attachToRoot false; the base class receives the content both as the
            // view and as its content callback.
            SnackbarContentLayout content =(SnackbarContentLayout)inflater.inflate((snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1)
                                                                                   ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                    parent,false);
            CustomSnackbar customSnackbar = new CustomSnackbar(context,parent, content, content);
            ((SnackbarContentLayout) customSnackbar.view.getChildAt(0)).getMessageView().setText(text);
            customSnackbar.duration = duration;
            return customSnackbar;
        }
        // No parent was found. throwIllegalArgument is called with this message, and null is
        // returned if it does not throw.
        SwitchedDispatcher.throwIllegalArgument("No suitable parent found from the given view. Please provide a valid view.");
        return null;
    }

    /**
     * Climbs from the view through each View ancestor. A CoordinatorLayout, or the FrameLayout
     * with id android.R.id.content, ends the search at once. Each other FrameLayout overwrites
     * fallback, so the outermost one passed is returned when the root is reached. A null view
     * returns null.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do{
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return fallback;
    }

    /**
     * An empty or missing string hides the button (8 is View.GONE) and drops its listener.
     * Otherwise the button is shown (0 is View.VISIBLE) and the listener is wrapped in
     * ActionClickListener together with this snackbar.
     */
    public final void setAction(int resId, View.OnClickListener listener) {
        CharSequence text = context.getText(resId);
        Button actionView = ((SnackbarContentLayout) this.view.getChildAt(0)).getActionView();
        if (TextUtils.isEmpty(text)) {
            actionView.setVisibility(8);
            actionView.setOnClickListener((View.OnClickListener) null);
            this.hasAction = false;
        } else {
            this.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText(text);
            actionView.setOnClickListener(new ActionClickListener(5, this, listener));
        }
    }

    public final void updateDuration() {
        Value manager = Value.getInstance();
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        int duration = this.duration;
        // A duration of -2 passes through unchanged. Any other value may be stretched for
        // accessibility.
        if (duration != -2) {
            final int sdkInt = Build.VERSION.SDK_INT;
            final boolean hasAction = this.hasAction;
            if (sdkInt >= 29) {
                // Flags 1 and 2 (icons, text) are always set; 4 (controls) is added when an action
                // button is visible. The system then returns the timeout it recommends for that
                // content.
                duration = accessibilityManager.getRecommendedTimeoutMillis(duration, (hasAction ? 4 : 0) | 3);
            } else if (hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                duration = -2;
            }
        } else {
            duration = -2;
        }

        ValueHolder callback = this.valueHolder;
        // All queue changes happen under the manager's lock, so nextRecord and currentRecord are
        // read and written together.
        synchronized (manager.lock) {
            if (!manager.isCurrent(callback)) {
                TimeoutRecord next = (TimeoutRecord) manager.nextRecord;
                // A pending record for this same holder is updated in place, so one snackbar never
                // queues twice.
                if (next != null && next.callbackRef.get() == callback) {
                    ((TimeoutRecord) manager.nextRecord).duration = duration;
                } else {
                    manager.nextRecord = new TimeoutRecord(duration, callback);
                }
                TimeoutRecord current = (TimeoutRecord) manager.currentRecord;
                // When cancel on the current record reports true, the method returns and leaves
                // the new record queued. Otherwise the current slot is cleared and showNext runs
                // at once.
                if (current != null && manager.cancel(current, 4)) {
                    return;
                }
                manager.currentRecord = null;
                manager.showNext();
                return;
            }
            // This snackbar is already current: its pending timeout messages are removed first,
            // then a new timeout is scheduled with the new duration.
            TimeoutRecord current = (TimeoutRecord) manager.currentRecord;
            current.duration = duration;
            ((Handler) manager.handler).removeCallbacksAndMessages(current);
            manager.scheduleTimeout((TimeoutRecord) manager.currentRecord);
        }
    }
}
