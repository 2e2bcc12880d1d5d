/*
 * Applies a loaded typeface to a target. Kind 0 updates the main typeface and any other kind
 * updates the alternate one. The target is invalidated with false only when the update returns
 * true.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback {
    public final TypefaceTarget target;

    public final int kind;

    public TypefaceCallback(TypefaceTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void applyTypeface(Typeface tf) {
        switch (kind) {
            case 0:
                if (this.target.updateTypeface(tf)) {
                    this.target.invalidate(false);
                }
                break;
            default:
                if (this.target.updateAlternateTypeface(tf)) {
                    this.target.invalidate(false);
                }
                break;
        }
    }
}
