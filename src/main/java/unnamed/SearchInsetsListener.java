/*
 * Serves the search screen in two roles: as a tab configuration strategy it labels each tab with
 * the title of the SearchField at the same position in SearchField.ALL, and as a window insets
 * listener it records soft keyboard visibility in the activity's imeVisible flag and hands the
 * insets back unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import player.phonograph.ui.modules.search.SearchActivity;

public final class SearchInsetsListener implements OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy {
    public final SearchActivity activity;

    public SearchInsetsListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab step, int index) {
        int i = SearchActivity.STABILITY;
        // The tab index must be a valid position in SearchField.ALL, or get throws.
        SearchField searchField = SearchField.ALL.get(index);
        step.setText(activity.getText(searchField.titleRes));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = SearchActivity.STABILITY;
        view.getClass();
        // inset type 8 is the soft keyboard
        activity.imeVisible = insets.isVisible(8);
        return insets;
    }
}
