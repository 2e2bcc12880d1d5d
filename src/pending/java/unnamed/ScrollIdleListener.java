/*
 * Calls the idle callback once for each scroll that actually moved the list. onScrolled records
 * any movement, and the next change to state 0 fires onIdle and clears the flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollIdleListener extends ScrollCallback {

    public final IdleCallback callback;
    public boolean scrolling;

    public ScrollIdleListener(IdleCallback callback) {
        this.callback = callback;
        this.scrolling = false;
    }

    @Override
    public final void onScrollStateChanged(int state) {
        // A change to state 0 with no movement recorded since the last callback does not call
        // back.
        if (state == 0 && scrolling) {
            scrolling = false;
            this.callback.onIdle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        /* Scrolling has changed if dx or dy is not zero */
        if (dx != 0 || dy != 0) {
            this.scrolling = true;
        }
    }
}
