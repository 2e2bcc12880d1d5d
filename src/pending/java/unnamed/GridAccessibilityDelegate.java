/*
 * Fills accessibility collection-item info for a grid host view. The wrapped delegate initializes
 * the node first. Then spanCount, less each of the first spanCount items whose view type is 2 or
 * 3, goes into the item info along with the hierarchical flag and the host's selection state.
 */
package unnamed;

import android.view.View;

public final class GridAccessibilityDelegate extends AccessibilityDelegateBase {

    public final GridOwner owner;
    public final int spanCount;
    public final boolean hierarchical;

    public GridAccessibilityDelegate(GridOwner owner, int spanCount, boolean hierarchical) {
        super();
        this.owner = owner;
        this.spanCount = spanCount;
        this.hierarchical = hierarchical;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.mInfo);

        final NavigationPresenter mPresenter = owner.presenter;

        // Example: spanCount 4 with view types 2, 1, 3, 1 gives 2.
        int adjustedRowCount = spanCount;

        // items of view type 2 or 3 before this position are not counted
        for (int i = 0; i < spanCount; i++) {

            final int itemViewType = mPresenter.adapter.getItemViewType(i);

            if (itemViewType == 2) {
                adjustedRowCount--;
            } else if (itemViewType == 3) {
                adjustedRowCount--;
            }
        }

        info.setCollectionItemInfo(
                CollectionItemInfoCompat.obtain(adjustedRowCount, 1, 1, 1, hierarchical, host.isSelected()));

    }
}
