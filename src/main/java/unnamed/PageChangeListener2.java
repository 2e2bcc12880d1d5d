/*
 * A ViewPager2 callback whose behaviour is picked by the int given at construction; only page
 * selection acts, asking MusicPlayerRemote to play the selected page.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class PageChangeListener2 extends OnPageChangeCallback {
    /**
     * A fixed selector read by every callback's switch; the page index arrives separately as each
     * callback's own position parameter.
     */
    public final int position;

    public PageChangeListener2(int i) {
        this.position = i;
    }

    private final void notifyScrollStateChanged(int state) {
    }

    private final void notifyPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void notifyPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.position) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.position) {
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Only instances built with a non-zero position play the selected page's song.
        switch (this.position) {
            case 0:
                break;
            default:
                MusicPlayerRemote playbackPrefs = MusicPlayerRemote.INSTANCE;
                // Plays only when the page differs, so reselecting the playing page plays
                // nothing.
                if (position != MusicPlayerRemote.getPosition()) {
                    // The page index goes straight to playSongAt, so page numbers and play
                    // positions are the same number here, as the comparison above also assumes.
                    MusicPlayerRemote.playSongAt(position);
                    break;
                }
                break;
        }
    }
}
