/*
 * Holds ten packed color values and, on each call, selects one by the enabled and selected flags
 * and returns it through the composer. enabledColor reads the surface pair when enabled and the
 * disabled pair otherwise. disabledStateColor reads the secondary pair when enabled and the
 * tertiary pair otherwise. Within each pair the A value is chosen when selected. The primary pair
 * is read only by equals and hashCode.
 */
package unnamed;

public final class ButtonColors {
    public final long primaryColorA;
    public final long primaryColorB;
    public final long secondaryColorA;
    public final long secondaryColorB;
    public final long tertiaryColorA;
    public final long tertiaryColorB;
    public final long surfaceColorA;
    public final long surfaceColorB;
    public final long disabledColorA;
    public final long disabledColorB;

    public ButtonColors(long primaryColorA, long primaryColorB, long secondaryColorA, long secondaryColorB, long tertiaryColorA, long tertiaryColorB, long surfaceColorA, long surfaceColorB, long disabledColorA, long disabledColorB) {
        this.primaryColorA = primaryColorA;
        this.primaryColorB = primaryColorB;
        this.secondaryColorA = secondaryColorA;
        this.secondaryColorB = secondaryColorB;
        this.tertiaryColorA = tertiaryColorA;
        this.tertiaryColorB = tertiaryColorB;
        this.surfaceColorA = surfaceColorA;
        this.surfaceColorB = surfaceColorB;
        this.disabledColorA = disabledColorA;
        this.disabledColorB = disabledColorB;
    }

    /**
     * The chosen long is wrapped in jb0 and passed with the composer to dc1.R, between composer.W
     * and composer.p(false). For example, enabled false and selected true yields disabledColorA.
     */
    public final l53 enabledColor(boolean enabled, boolean selected, jn1 composer) {
        composer.W(-1491563694);
        long color = enabled ? selected ? surfaceColorA : surfaceColorB : selected ? disabledColorA : disabledColorB;
        l53 state = dc1.R(new jb0(color), composer);
        composer.p(false);
        return state;
    }

    /**
     * Uses a different fixed key from enabledColor. Enabled true and selected false yields
     * secondaryColorB; enabled false and selected false yields tertiaryColorB.
     */
    public final l53 disabledStateColor(boolean enabled, boolean selected, jn1 composer) {
        composer.W(1575395620);
        long color = enabled ? selected ? secondaryColorA : secondaryColorB : selected ? tertiaryColorA : tertiaryColorB;
        l53 state = dc1.R(new jb0(color), composer);
        composer.p(false);
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ButtonColors can be equal, and then every one of the ten fields must pass
        // jb0.c against its counterpart.
        if (obj != null && ButtonColors.class == obj.getClass()) {
            ButtonColors buttonColors = (ButtonColors) obj;
            if (!jb0.c(primaryColorA, buttonColors.primaryColorA) ||
                    !jb0.c(primaryColorB, buttonColors.primaryColorB) ||
                    !jb0.c(secondaryColorA, buttonColors.secondaryColorA) ||
                    !jb0.c(secondaryColorB, buttonColors.secondaryColorB) ||
                    !jb0.c(tertiaryColorA, buttonColors.tertiaryColorA) ||
                    !jb0.c(tertiaryColorB, buttonColors.tertiaryColorB) ||
                    !jb0.c(surfaceColorA, buttonColors.surfaceColorA) ||
                    !jb0.c(surfaceColorB, buttonColors.surfaceColorB) ||
                    !jb0.c(disabledColorA, buttonColors.disabledColorA) ||
                    !jb0.c(disabledColorB, buttonColors.disabledColorB)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int ignored = jb0.k;
        // Folds the fields in declaration order, each step through MaterialPalette.hashCombineLong
        // with factor 31, then adds Long.hashCode of disabledColorB.
        return Long.hashCode(disabledColorB) + MaterialPalette.hashCombineLong(disabledColorA, MaterialPalette.hashCombineLong(surfaceColorB, MaterialPalette.hashCombineLong(surfaceColorA, MaterialPalette.hashCombineLong(tertiaryColorB, MaterialPalette.hashCombineLong(tertiaryColorA, MaterialPalette.hashCombineLong(secondaryColorB, MaterialPalette.hashCombineLong(secondaryColorA, MaterialPalette.hashCombineLong(primaryColorB, Long.hashCode(primaryColorA) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
