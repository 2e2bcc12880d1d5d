/*
 * Page-change listener that mirrors pager scrolling into a TabLayout held through a weak
 * reference; once the layout is collected, every callback does nothing. It keeps the current and
 * previous scroll states, and onPageSelected and onPageScrolled derive their boolean arguments
 * from that pair.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener implements PageChangeListener {
  public final WeakReference layoutRef;
  public int previousScrollState;
  public int scrollState;

  public TabLayoutPageListener(TabLayout layout) {
    this.layoutRef = new WeakReference(layout);
  }

  @Override
  public final void onPageScrollStateChanged(int scroll) {
    // The old state moves to previousScrollState before the new one is stored, so the pair always
    // describes the latest transition.
    this.previousScrollState = this.scrollState;
    this.scrollState = scroll;
    TabLayout tabLayout = (TabLayout) this.layoutRef.get();
    if (tabLayout == null) {
      return;
    }
    tabLayout.a0 = this.scrollState;
  }

  @Override
  public final void onPageSelected(int i) {
    TabLayout tabLayout = (TabLayout) this.layoutRef.get();
    if (tabLayout == null) {
      return;
    }
    // Selection is forwarded only for a different position that is within the tab count. The flag
    // is true when idle, or when settling straight from idle (previous 0, current 2).
    if (tabLayout.getSelectedTabPosition() != i && i < tabLayout.getTabCount()) {
      int state = this.scrollState;
      tabLayout.k(tabLayout.g(i), state == 0 || (state == 2 && this.previousScrollState == 0));
    }
  }

  @Override
  public final void onPageScrolled(int position, float offset, int offsetPixels) {
    TabLayout tabLayout = (TabLayout) this.layoutRef.get();
    if (tabLayout == null) {
      return;
    }
    int state = this.scrollState;
    // The first flag is false only when settling without a preceding drag; the second is false
    // only when settling straight from idle. Settling after a drag (previous 1, current 2) passes
    // true for both.
    tabLayout.m(
      position, offset,
      !(state == 2 && this.previousScrollState != 1),
      !(state == 2 && this.previousScrollState == 0),
      false);
  }
}
