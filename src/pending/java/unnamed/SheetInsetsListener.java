/*
 * Feeds window insets into a BottomSheet and handles dismissal: applyWindowInsets copies the left,
 * top and right system insets onto the sheet and lays it out again, and onDismiss hides the view
 * and resets the sheet state.
 */
package unnamed;

import android.view.View;

public final class SheetInsetsListener implements WindowInsetsListener {
    public final BottomSheet sheet;

    public SheetInsetsListener(BottomSheet bottomSheet) {
        this.sheet = bottomSheet;
    }

    public void onDismiss(View view) {
        if (view.getParent() != null) {
            // 8 is View.GONE; a view without a parent is left as it is.
            view.setVisibility(8);
        }
        // The sheet state is reset whether or not the view was hidden.
        this.sheet.setState(0);
    }

    @Override 
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int insetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        BottomSheet bottomSheet = this.sheet;
        bottomSheet.insetLeft = insetLeft;
        bottomSheet.insetTop = windowInsetsCompat.getSystemWindowInsetTop();
        bottomSheet.insetRight = windowInsetsCompat.getSystemWindowInsetRight();
        bottomSheet.updateLayout();
        // The same insets object is returned unconsumed; the bottom inset is never copied.
        return windowInsetsCompat;
    }
}
