/*
 * Puts off a sheet's settle to the next animation frame. The constructor used sets the mode: 0 for
 * a bottom sheet, 2 for a side sheet, and 1 for a gesture detector built around a SettleHandler.
 * scheduleSettle records the latest requested state and posts the runnable on the sheet's view
 * only while posted is false. After that, further calls only overwrite pendingState until posted
 * is set back to false.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SheetSettleScheduler {
    public final Object runnable;
    public final Object sheet;
    public int pendingState;
    public boolean posted;
    public final int mode;
    
    
    /**
     * In mode 1 the listener is stored as the runnable, a GestureDetector becomes the sheet, and
     * pendingState starts at 0.
     */
    public SheetSettleScheduler(
        Context context,
        SettleHandler listener
    ) {
        mode = 1;
        runnable = listener;
        pendingState = 0;
        sheet = new GestureDetector(context, new SheetGestureListener(this));
    }
    
    public SheetSettleScheduler(
        BottomSheetBehavior bottomSheetBehavior
    ) {
        mode = 0;
        sheet = bottomSheetBehavior;
        runnable = new SheetSettleRunnable(3, this);
    }
    
    public SheetSettleScheduler(
        SideSheetBehavior sideSheetBehavior
    ) {
        mode = 2;
        sheet = sideSheetBehavior;
        runnable = new SwitchTask(25, this);
    }
    
    public void scheduleSettle(
        int state
    ) {
        Reference reference;
        View view;
        switch (this.mode) {
            case 0:
                // 'sheet' is BottomSheetBehavior here
                reference = ((BottomSheetBehavior) sheet).Y;
                // The behaviour holds its view through a reference. If there is no view, the
                // request is dropped and pendingState keeps its old value.
                if (reference != null && reference.get() != null) {
                    // The last request wins: calls with 4 and then 3 before the frame leave
                    // pendingState at 3, with a single post.
                    pendingState = state;
                    if (!posted) {
                        view = (View) ((BottomSheetBehavior) sheet).Y.get();
                        Object obj = this.runnable;
                        SheetSettleRunnable settleRunnable = (SheetSettleRunnable) obj;
                        WeakHashMap weakHashMap = ViewCompatCache.cache;
                        // postOnAnimation runs the runnable on the view's next animation frame
                        // rather than at once.
                        view.postOnAnimation(settleRunnable);
                        posted = true;
                    }
                }
                return;
            default: // includes 1 and 2
                // 'sheet' is SideSheetBehavior here
                reference = ((SideSheetBehavior) sheet).t;
                if (reference != null && reference.get() != null) {
                    pendingState = state;
                    if (!posted) {
                        view = (View) ((SideSheetBehavior) sheet).t.get();
                        Object obj = this.runnable;
                        SwitchTask switchTask = (SwitchTask) obj;
                        WeakHashMap weakHashMap = ViewCompatCache.cache;
                        // The side-sheet branch posts the SwitchTask in the same way, once per
                        // posted cycle.
                        view.postOnAnimation(switchTask);
                        posted = true;
                    }
                }
                return;
        }
    }
}
