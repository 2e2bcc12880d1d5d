/*
 * Drives the settle of a swipe-dismiss gesture one animation frame at a time: while the
 * behaviour's drag helper reports it is still settling, the runnable reposts itself; once settling
 * ends or no helper exists, and dismiss was requested, the behaviour's listener hides and
 * collapses the view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class DismissRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public DismissRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public final void run() {
        SwipeDismissBehavior behavior = this.behavior;
        DragHelper dragHelper = behavior.viewDragHelper;
        View view = this.view;
        if (dragHelper != null && dragHelper.continueSettling()) {
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            // Reposting this same instance repeats the check every frame until continueSettling
            // returns false.
            view.postOnAnimation(this);
        } else if (this.dismiss) {
            SheetInsetsListener listener = behavior.listener;
            if (listener != null) {
                listener.hideAndCollapse(view);
            }
        }
    }
}
