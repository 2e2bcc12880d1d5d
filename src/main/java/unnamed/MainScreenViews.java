/*
 * Declares the main screen's views that callers can look up, from the root and toolbar down to the
 * player and its sliding panel, plus boolean queries on their current state.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public interface MainScreenViews {
    View getRoot();

    View getContentView();

    Toolbar getToolbar();

    boolean isToolbarVisible();

    FragmentContainerView getFragmentContainer();

    View getBottomNavigation();

    boolean isDrawerOpen();

    View getMiniPlayer();

    View getPlayerView();

    SlidingUpPanelLayout getSlidingPanel();

    boolean isSlidingEnabled();

    boolean isPanelExpanded();
}
