/*
 * Wraps a TextView helper and forwards calls to it only when the emoji support check passes;
 * otherwise inputs come back unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class EmojiTextViewHelper extends UiHelpers2 {

    public final TextViewHelperImpl helper;

    public EmojiTextViewHelper(TextView textView) {
        this.helper = new TextViewHelperImpl(textView);
    }

    @Override
    public final boolean isActive() {
        return this.helper.enabled;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        if (!EmojiCompatCheck.isAvailable()) {
            return;
        }
        this.helper.onVisibilityChanged(z);
    }

    @Override
    public final void setEnabled(boolean z) {
        if (!EmojiCompatCheck.isAvailable()) {
            // Without emoji support only the flag is stored, so isActive still reports the
            // requested state.
            this.helper.enabled = z;
        } else {
            this.helper.setEnabled(z);
        }
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] inputFilters) {
        // Returns the given array untouched when the check fails.
        return !EmojiCompatCheck.isAvailable() ? inputFilters : this.helper.applyInputFilters(inputFilters);
    }
}
