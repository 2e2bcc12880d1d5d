/*
 * Detaches the end icon's listeners from a text field's end icon delegate.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconCleaner extends AnimationHolder {
    public final int variant;

    public EndIconCleaner(EndIconDelegate endIconDelegate, int variant) {
        super(endIconDelegate);
        this.variant = variant;
    }

    /**
     * Only variant 0 acts: it drops the delegate's listener and the icon's long-click listener,
     * then refreshes the icon's clickable state with no listener. Every other variant does
     * nothing.
     */
    @Override
    public void detachEndIcon() {
        switch (this.variant) {
            case 0:
                EndIconDelegate endIconDelegate = this.delegate;
                endIconDelegate.endIconListener = null;
                CheckableImageButton checkableImageButton = endIconDelegate.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                UiHelpers5.updateClickableState(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
