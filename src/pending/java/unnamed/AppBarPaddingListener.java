/*
 * Keeps a FrameLayout's padding in step with an app bar's scroll offset by adding the offset to
 * the app bar's total scroll range. The stored mode picks the target: mode 0 sets the bottom
 * padding of the host's root from the main fragment's app bar, and any other mode sets the top
 * padding from the host's own app bar. In both cases the other three padding edges are re-read and
 * kept. For example, a total scroll range of 200 and an offset of -50 give a padding of 150.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarPaddingListener implements OffsetChangedListener {
    /**
     * Chooses the branch in onOffsetChanged: 0 drives bottom padding, any other value drives top
     * padding.
     */
    public final int mode;
    public final MainFragmentHost host;

    public AppBarPaddingListener(MainFragmentHost host, int switchingField) {
        this.mode = switchingField;
        this.host = host;
    }

    @Override
    public final void onOffsetChanged(int offset) {
        int paddingTop;
        int paddingRight;
        MainFragmentHost host = this.host;
        switch (this.mode) {
            case 0:
                LayoutRefs layoutRefs = host.layoutRefs;
                // getClass() acts as a null check: it throws NullPointerException before any
                // padding is touched if the refs are missing.
                layoutRefs.getClass();
                FrameLayout frameLayout = (FrameLayout) layoutRefs.root;
                LayoutRefs layoutRefs2 = host.layoutRefs;
                layoutRefs2.getClass();
                int paddingLeft2 = ((FrameLayout) layoutRefs2.root).getPaddingLeft();
                LayoutRefs layoutRefs3 = host.layoutRefs;
                layoutRefs3.getClass();
                int paddingTop2 = ((FrameLayout) layoutRefs3.root).getPaddingTop();
                LayoutRefs layoutRefs4 = host.layoutRefs;
                layoutRefs4.getClass();
                int paddingRight2 = ((FrameLayout) layoutRefs4.root).getPaddingRight();
                // Mode 0 takes its scroll range from the main fragment's app bar, not from
                // host.layoutRefs.
                MainFragment mainFragment = host.getMainFragment();
                AppBarRef appBarRef = mainFragment.appBarRef;
                appBarRef.getClass();
                // Only the bottom edge changes, so content below shrinks or grows as the bar
                // collapses.
                frameLayout.setPadding(paddingLeft2, paddingTop2, paddingRight2, ((AppBarLayout) appBarRef.appBarLayout).getTotalScrollRange() + offset);
                break;
            default:
                LayoutRefs layoutRefs5 = host.layoutRefs;
                layoutRefs5.getClass();
                FrameLayout frameLayout2 = (FrameLayout) layoutRefs5.root;
                LayoutRefs layoutRefs6 = host.layoutRefs;
                layoutRefs6.getClass();
                int paddingLeft3 = ((FrameLayout) layoutRefs6.root).getPaddingLeft();
                LayoutRefs layoutRefs7 = host.layoutRefs;
                layoutRefs7.getClass();
                // The top padding follows the host's own app bar, and the bottom padding is
                // re-read so it is left as it was.
                paddingTop = ((AppBarLayout) layoutRefs7.appBar).getTotalScrollRange() + offset;
                LayoutRefs layoutRefs8 = host.layoutRefs;
                layoutRefs8.getClass();
                paddingRight = ((FrameLayout) layoutRefs8.root).getPaddingRight();
                LayoutRefs layoutRefs9 = host.layoutRefs;
                layoutRefs9.getClass();
                frameLayout2.setPadding(paddingLeft3, paddingTop, paddingRight, ((FrameLayout) layoutRefs9.root).getPaddingBottom());
                break;
        }
    }
}
