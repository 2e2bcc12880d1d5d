/*
 * Manages the button drawable and its tint for one CompoundButton. loadFromAttributes reads the
 * styled attributes and sets the drawable, tint list and tint mode on the button. applyButtonTint
 * takes the tint list and mode held in this helper's fields and re-applies them to a mutated copy
 * of the button's current drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonTintHelper {
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * These flags record whether a tint list or mode is set, so a null list with its flag set is
     * still applied.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean applyPending;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    public final void applyButtonTint() {
        CompoundButton compoundButton = this.button;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable != null) {
            // With neither flag set, the drawable is left as it is.
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // mutate keeps the tint from reaching other drawables that share this drawable's
                // state.
                Drawable drawableMutate = buttonDrawable.mutate();
                if (this.hasButtonTint) {
                    drawableMutate.setTintList(this.buttonTintList);
                }
                if (this.hasButtonTintMode) {
                    drawableMutate.setTintMode(this.buttonTintMode);
                }
                // A stateful drawable is given the button's current state so that its tint matches
                // right away, for example the checked color.
                if (drawableMutate.isStateful()) {
                    drawableMutate.setState(compoundButton.getDrawableState());
                }
                // Setting the drawable back on the button makes the mutated copy the one that is
                // drawn.
                compoundButton.setButtonDrawable(drawableMutate);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = this.button;
        Context context = compoundButton.getContext();
        int[] styleable = Styleables.COMPOUND_BUTTON;
        TintedAttributes attributes = TintedAttributes.obtain(context, attributeSet, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        // Attribute data is saved for the view before any value is read from the array.
        ViewCompatCache.saveAttributeData(compoundButton, compoundButton.getContext(), styleable, attributeSet, (TypedArray) attributes.typedArray, defStyleAttr);
        try {
            boolean buttonDrawableSet = false;
            // Index 1 is tried first. If its resource cannot be found, the NotFoundException is
            // swallowed and index 0 is used instead.
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(c00.t(compoundButton.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException ignored) {
                        // falls back to the other drawable attribute below
                    }
                }
            }
            if (!buttonDrawableSet && typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    compoundButton.setButtonDrawable(c00.t(compoundButton.getContext(), resourceId));
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // -1 is the default when the attribute has no int value; null is the fallback
                // passed to parseTintMode.
                compoundButton.setButtonTintMode(DrawableModes.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // finally recycles the typed attributes even when loading a drawable throws.
            attributes.recycle();
        }
    }
}
