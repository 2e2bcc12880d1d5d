/*
 * Character span that sets the underline and strike-through state of the text paint from two flags
 * fixed at construction.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeStyle extends CharacterStyle {

    public final boolean underline, strikeThrough;

    public UnderlineStrikeStyle(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // Both setters always run, so a false flag actively turns the effect off rather than
        // leaving the paint as it was.
        tp.setUnderlineText(underline);
        tp.setStrikeThruText(strikeThrough);
    }
}
