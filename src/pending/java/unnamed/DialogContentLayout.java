/*
 * Content frame for a dialog-like window. Key events go to a delegate first, and the delegate's
 * panel is closed when a touch begins outside the frame.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final Delegate delegate;

    public DialogContentLayout(Delegate dialogWindow, ThemedContext context) {
        super(context);
        this.delegate = dialogWindow;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The superclass dispatch runs only when the delegate returns false.
        return this.delegate.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture is checked.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A 5-pixel margin counts as inside: with width 100, x = 105 stays inside and x = 106
            // closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                // a touch outside the bounds closes the panel
                Delegate delegate = this.delegate;
                delegate.closePanel(delegate.getPanelState(0), true);
                // Returning true consumes the down event, so children never see that gesture.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int backgroundResId) {
        Drawable background = c00.t(getContext(), backgroundResId);
        setBackgroundDrawable(background);
    }
}
