/*
 * Touch listener whose behaviour is fixed by the constructor used. Kinds 0 and 1 forward each
 * event to a GestureDetector held in detector and return its result. Kind 1 builds that detector
 * from the fragment's activity and an AlbumCoverGestureListener, while kind 0 leaves detector to
 * be assigned before events arrive. Kind 2 keeps a MenuPopupWindow: a touch down inside the shown
 * popup schedules the window's pending runnable after 250 ms, and a touch up cancels it.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import player.phonograph.ui.modules.player.PlayerAlbumCoverFragment;

public final class AlbumCoverTouchListener implements View.OnTouchListener {

    public final int kind;
    /**
     * Holds a GestureDetector for kinds 0 and 1 and a MenuPopupWindow for kind 2; onTouch casts it
     * by kind, so the stored object and the kind must match.
     */
    public Object detector;


    public AlbumCoverTouchListener() {
        this.kind = 0;
    }
    public AlbumCoverTouchListener(PlayerAlbumCoverFragment playerAlbumCoverFragment) {
        this.kind = 1;
        detector = new GestureDetector(playerAlbumCoverFragment.getActivity(),
                new AlbumCoverGestureListener(playerAlbumCoverFragment));
    }
    public AlbumCoverTouchListener(MenuPopupWindow window) {
        this.kind = 2;
        this.detector = window;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                v.getClass();
                event.getClass();
                return ((GestureDetector) detector).onTouchEvent(event);
            case 1:
                v.getClass();
                event.getClass();
                return ((GestureDetector) detector).onTouchEvent(event);
            default:
                MenuPopupWindow popupWindow = (MenuPopupWindow) detector;
                PendingRunnable pendingRunnable = popupWindow.pendingRunnable;
                Handler handler = popupWindow.handler;
                PopupWindow popup = popupWindow.popupWindow;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Coordinates are truncated to ints
                // and must lie in [0, width) and [0, height) of the popup, so a 200-pixel-wide
                // popup accepts x from 0 to 199.
                if (action == 0 && popup != null && popup.isShowing() && x >= 0 && x
                        < popup.getWidth() && y >= 0 && y < popup.getHeight()) {
                    handler.postDelayed(pendingRunnable, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(pendingRunnable);
                }

                // Returning false leaves the event unconsumed, so it stays available for further
                // handling.
                return false;
        }

    }
}
