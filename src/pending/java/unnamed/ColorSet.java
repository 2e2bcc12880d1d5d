/*
 * An immutable group of eight colors: container, content, border, focused and hovered colors, plus
 * disabled versions of container, content and border. equals and hashCode both cover all eight
 * fields, so two sets are equal only when each color matches.
 */
package unnamed;

public final class ColorSet {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long borderColor;
    public final long disabledBorderColor;
    public final long focusedColor;
    public final long hoveredColor;

    public ColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, long borderColor, long disabledBorderColor, long focusedColor, long hoveredColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.focusedColor = focusedColor;
        this.hoveredColor = hoveredColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal to a ColorSet.
        if (other == null || ColorSet.class != other.getClass()) {
            return false;
        }
        ColorSet colorSet = (ColorSet) other;
        // Each color is compared through ColorValues.equalsColor rather than with ==. If any one
        // of the eight pairs differs, the result is false.
        if (!ColorValues.equalsColor(this.containerColor, colorSet.containerColor) || !ColorValues.equalsColor(this.contentColor, colorSet.contentColor) || !ColorValues.equalsColor(this.disabledContainerColor, colorSet.disabledContainerColor) || !ColorValues.equalsColor(this.disabledContentColor, colorSet.disabledContentColor) || !ColorValues.equalsColor(this.borderColor, colorSet.borderColor) || !ColorValues.equalsColor(this.disabledBorderColor, colorSet.disabledBorderColor) || !ColorValues.equalsColor(this.focusedColor, colorSet.focusedColor) || !ColorValues.equalsColor(this.hoveredColor, colorSet.hoveredColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from containerColor's hash times 31. It then folds in contentColor through
        // focusedColor, in declaration order, with hashCombineLong and factor 31, and finally adds
        // hoveredColor's hash. A field added to equals must also enter this chain, or equal sets
        // could hash differently.
        return Long.hashCode(this.hoveredColor) + MaterialPalette.hashCombineLong(this.focusedColor, MaterialPalette.hashCombineLong(this.disabledBorderColor, MaterialPalette.hashCombineLong(this.borderColor, MaterialPalette.hashCombineLong(this.disabledContentColor, MaterialPalette.hashCombineLong(this.disabledContainerColor, MaterialPalette.hashCombineLong(this.contentColor, Long.hashCode(this.containerColor) * 31, 31), 31), 31), 31), 31), 31);
    }
}
