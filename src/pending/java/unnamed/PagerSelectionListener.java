/*
 * Moves a pager to the selected position when a selection event arrives. Kind 0 targets a
 * TabViewPager; any other kind targets a ViewPager2 with smooth scrolling.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerSelectionListener implements CompositeListener {
    public final ViewGroup container;
    public final int kind;

    public PagerSelectionListener(ViewGroup viewGroup, int i) {
        this.container = viewGroup;
        this.kind = i;
    }

    @Override
    public final void onSelected(SelectionEvent selectionEvent) {
        switch (this.kind) {
            case 0:
                ((TabViewPager) this.container).setCurrentItem(selectionEvent.position);
                return;
            default:
                ((ViewPager2) this.container).setCurrentItem(selectionEvent.position, true);
                return;
        }
    }
}
