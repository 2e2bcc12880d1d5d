/*
 * Accessibility delegate for a navigation menu view. After the default node setup, it reports the
 * menu as a one-column, non-hierarchical collection. The row count is the number of adapter items
 * whose view type is 0 or 1; items of any other type are left out of the count.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.NavigationMenuView;

public final class NavigationAccessibilityDelegate extends a44 {
    public final NavigationPresenter navigationView;

    public NavigationAccessibilityDelegate(NavigationPresenter navigationView2, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);

        this.navigationView = navigationView2;
    }

    @Override
    public final void d(View view, s5 info) {
        super.d(view, info);
        // The presenter is reached through the navigation view's adapter, and its own adapter
        // supplies the items being counted.
        NavigationPresenter presenter = this.navigationView.adapter.presenter;
        // rows are the items of view type 0 or 1
        int rowCount = 0;
        for (int i = 0; i < presenter.adapter.items.size(); i++) {
            int itemViewType = presenter.adapter.getItemViewType(i);
            if (itemViewType == 0 || itemViewType == 1) {
                rowCount++;
            }
        }
        // For example, five items of which three have type 0 or 1 give CollectionInfo with 3 rows
        // and 1 column.
        AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, 1, false);
        info.a.setCollectionInfo(collectionInfo);
    }
}
