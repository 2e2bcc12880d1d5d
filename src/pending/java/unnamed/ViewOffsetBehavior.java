/*
 * Coordinator layout behavior that lets a child be shifted vertically after layout. Each layout
 * records the child's laid-out position in a ViewOffsetHelper and reapplies the current offsets,
 * so a relayout does not lose them. An offset stored in pendingOffset before the helper exists is
 * applied once at the next layout and then cleared.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends LayoutBehavior {

    public ViewOffsetHelper offsetHelper;

    public int pendingOffset;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View view, int layoutDirection) {
        // First let lay the child out
        this.layoutChildView(parent, view, layoutDirection);

        if (this.offsetHelper == null) {
            // The helper is created on first layout, because the view is not known before then.
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        final ViewOffsetHelper offsetHelper = this.offsetHelper;
        final View target = offsetHelper.view;
        // Laid-out top and left are recorded before offsets are applied, so offsets stay relative
        // to the new layout position.
        offsetHelper.layoutTop = target.getTop();
        offsetHelper.layoutLeft = target.getLeft();
        this.offsetHelper.applyOffsets();

        if (this.pendingOffset != 0) {
            this.offsetHelper.setTopAndBottomOffset(this.pendingOffset);
            // Cleared so the pending offset is applied only once.
            this.pendingOffset = 0;
        }

        return true;
    }

    public void layoutChildView(CoordinatorLayout parent, View view, int layoutDirection) {
        parent.r(view, layoutDirection);
    }

    public final int getOffset() {
        final ViewOffsetHelper offsetHelper = this.offsetHelper;
        // Before the first layout there is no helper, so the offset reads 0.
        return offsetHelper != null ? offsetHelper.offsetTop : 0;
    }

    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }

    public ViewOffsetBehavior(int flags) {}
}
