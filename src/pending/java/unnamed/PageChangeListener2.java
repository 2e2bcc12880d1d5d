package unnamed;

public final class PageChangeListener2 extends BasePageChangeListener {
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
        // No cases, so scroll events do nothing for every position.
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
        // Only instances built with a non-zero position store the selected page.
        switch (this.position) {
            case 0:
                break;
            default:
                PlaybackPrefs playbackPrefs = PlaybackPrefs.INSTANCE;
                // Writes only when the page differs, so reselecting the stored page writes
                // nothing.
                if (position != PlaybackPrefs.getStoredIndex()) {
                    PlaybackPrefs.setStoredIndex(position);
                    break;
                }
                break;
        }
    }
}
