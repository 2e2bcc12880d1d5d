/*
 * A PageScrollListener holding a TabLayout and a pendingSelection flag, which starts false.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutPageSync implements PageScrollListener {
    public boolean pendingSelection;
    public final TabLayout tabLayout;

    public TabLayoutPageSync(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
