/*
 * Immutable text-styling value: a ColorStyle carrying color, brush and alpha, plus font, spacing,
 * baseline, transform, locale, background, decoration, shadow and draw-style fields. The mask and
 * long-color constructors both funnel into the ColorStyle constructor: the first substitutes
 * defaults, the second wraps the color. equals splits the comparison into character-level and
 * decoration-level field groups. mergeWith builds a new style from this one and another through
 * SpanStyleFactory.
 */
package unnamed;

public final class SpanStyle implements Styled {
    /**
     * Source of color, brush and alpha; hashCode, toString and mergeWith read all three through
     * it.
     */
    public final ColorStyle textStyle;
    public final long background;
    public final DrawStyle drawStyle;
    public final TextGeometricTransform textGeometricTransform;
    public final Shadow shadow;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    public final FontWeight fontWeight;
    public final LocaleList localeList;
    /**
     * fontSize, letterSpacing and background are held as long values and compared with
     * TextUnits.isSame or ColorValues.isSame rather than ==.
     */
    public final long fontSize;
    public final BaselineShift baselineShift;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;

    /**
     * Each set bit of mask replaces one argument with its default: bits 0x1 color, 0x2 fontSize,
     * 0x80 letterSpacing and 0x800 background become UNSPECIFIED, and the remaining bits up to
     * 0x2000 null their object field. Example: mask 0x5 keeps fontSize but drops color and
     * fontWeight.
     */
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, int mask) {
        this((mask & 1) != 0 ? ColorValues.UNSPECIFIED : color, (mask & 2) != 0 ? TextUnits.UNSPECIFIED : fontSize,
                (mask & 4) != 0 ? null : fontWeight, (mask & 8) != 0 ? null : fontStyle,
                (mask & 0x10) != 0 ? null : fontSynthesis, (mask & 0x20) != 0 ? null : fontFamily,
                (mask & 0x40) != 0 ? null : fontFeatureSettings, (mask & 0x80) != 0 ? TextUnits.UNSPECIFIED : letterSpacing,
                (mask & 0x100) != 0 ? null : baselineShift, (mask & 0x200) != 0 ? null : textGeometricTransform,
                (mask & 0x400) != 0 ? null : localeList, (mask & 0x800) != 0 ? ColorValues.UNSPECIFIED : background,
                (mask & 0x1000) != 0 ? null : textDecoration, (mask & 0x2000) != 0 ? null : shadow, null);
    }

    /**
     * Compares everything except color, brush, alpha, decoration, shadow and draw style; the
     * closing null-to-null check is always true.
     */
    public final boolean equalsCharacterFields(SpanStyle other) {
        return this == other || (TextUnits.isSame(this.fontSize, other.fontSize) && Intrinsics.areEqual(this.fontWeight, other.fontWeight) && Intrinsics.areEqual(this.fontStyle, other.fontStyle) && Intrinsics.areEqual(this.fontSynthesis, other.fontSynthesis) && Intrinsics.areEqual(this.fontFamily, other.fontFamily) && Intrinsics.areEqual(this.fontFeatureSettings, other.fontFeatureSettings) && TextUnits.isSame(this.letterSpacing, other.letterSpacing) && Intrinsics.areEqual(this.baselineShift, other.baselineShift) && Intrinsics.areEqual(this.textGeometricTransform, other.textGeometricTransform) && Intrinsics.areEqual(this.localeList, other.localeList) && ColorValues.isSame(this.background, other.background) && Intrinsics.areEqual((Object) null, (Object) null));
    }

    public final boolean equalsDecorationFields(SpanStyle other) {
        // Covers the fields the character check leaves out, including the ColorStyle that holds
        // the color.
        return Intrinsics.areEqual(this.textStyle, other.textStyle) && Intrinsics.areEqual(this.textDecoration, other.textDecoration) && Intrinsics.areEqual(this.shadow, other.shadow) && Intrinsics.areEqual(this.drawStyle, other.drawStyle);
    }

    public final SpanStyle mergeWith(SpanStyle other) {
        // A null argument returns this unchanged, with no new object.
        if (other == null) {
            return this;
        }
        // Passes this as the base along with every field of other; SpanStyleFactory.create decides
        // how each value combines with the base.
        return SpanStyleFactory.create(this, other.textStyle.getColor(), other.textStyle.getBrush(), other.textStyle.getAlpha(), other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow, null, other.drawStyle);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanStyle)) {
            return false;
        }
        SpanStyle spanStyle = (SpanStyle) other;
        // Both field groups must match; the character group is checked first.
        return equalsCharacterFields(spanStyle) && equalsDecorationFields(spanStyle);
    }

    /**
     * Folds fields in constructor-parameter order with multiplier 31, null objects adding 0; font
     * style, synthesis and baseline shift contribute their inner values, font weight its raw
     * weight and decoration its mask.
     */
    public int hashCode() {
        ColorStyle textStyle = this.textStyle;
        long color = textStyle.getColor();
        int colorStable = ColorValues.STABLE;
        int result = Long.hashCode(color) * 31;
        Brush brush = textStyle.getBrush();
        result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
        result = (Float.hashCode(textStyle.getAlpha()) + result) * 31;
        TextUnitType[] unitTypes = TextUnits.UNIT_TYPES;
        result = MaterialPalette.hashCombineLong(this.fontSize, result, 31);
        FontWeight fontWeight = this.fontWeight;
        result = (result + (fontWeight != null ? fontWeight.weight : 0)) * 31;
        FontStyle fontStyle = this.fontStyle;
        result = (result + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
        FontSynthesis fontSynthesis = this.fontSynthesis;
        result = (result + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
        FontFamily fontFamily = this.fontFamily;
        result = (result + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String str = this.fontFeatureSettings;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        result = MaterialPalette.hashCombineLong(this.letterSpacing, result, 31);
        BaselineShift baselineShift = this.baselineShift;
        result = (result + (baselineShift != null ? Float.hashCode(baselineShift.value) : 0)) * 31;
        TextGeometricTransform textGeometricTransform = this.textGeometricTransform;
        result = (result + (textGeometricTransform != null ? textGeometricTransform.hashCode() : 0)) * 31;
        LocaleList localeList = this.localeList;
        // Only the locale list's inner list is hashed, not the LocaleList object itself.
        result = (result + (localeList != null ? localeList.list.hashCode() : 0)) * 31;
        result = MaterialPalette.hashCombineLong(this.background, result, 31);
        TextDecoration textDecoration = this.textDecoration;
        result = (result + (textDecoration != null ? textDecoration.mask : 0)) * 31;
        Shadow shadow = this.shadow;
        // The constant 0 between shadow and draw style keeps a slot in the chain, so draw style is
        // folded in one factor of 31 later.
        result = (((result + (shadow != null ? shadow.hashCode() : 0)) * 31) + 0) * 31;
        DrawStyle drawStyle = this.drawStyle;
        return result + (drawStyle != null ? drawStyle.hashCode() : 0);
    }

    /**
     * Prints fields in the same order as hashCode, formatting color and background with
     * ColorValues and the two size values with TextUnits; platformStyle always prints null.
     */
    public String toString() {
        String color = ColorValues.toString(this.textStyle.getColor());
        Brush brush = this.textStyle.getBrush();
        float alpha = this.textStyle.getAlpha();
        String string = TextUnits.toString(this.fontSize);
        String string2 = TextUnits.toString(this.letterSpacing);
        String string3 = ColorValues.toString(this.background);
        StringBuilder sb = new StringBuilder("SpanStyle(color=");
        sb.append(color);
        sb.append(", brush=");
        sb.append(brush);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", fontSize=");
        sb.append(string);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        sb.append(this.fontStyle);
        sb.append(", fontSynthesis=");
        sb.append(this.fontSynthesis);
        sb.append(", fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontFeatureSettings=");
        CompositionHelper.appendAll(sb, this.fontFeatureSettings, ", letterSpacing=", string2, ", baselineShift=");
        sb.append(this.baselineShift);
        sb.append(", textGeometricTransform=");
        sb.append(this.textGeometricTransform);
        sb.append(", localeList=");
        sb.append(this.localeList);
        sb.append(", background=");
        sb.append(string3);
        sb.append(", textDecoration=");
        sb.append(this.textDecoration);
        sb.append(", shadow=");
        sb.append(this.shadow);
        sb.append(", platformStyle=");
        sb.append((Object) null);
        sb.append(", drawStyle=");
        sb.append(this.drawStyle);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores each argument as given; no defaults are applied on this path.
     */
    public SpanStyle(ColorStyle colorStyle, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, UiHelpers platformStyle, DrawStyle drawStyle) {
        this.textStyle = colorStyle;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.drawStyle = drawStyle;
    }

    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, UiHelpers platformStyle) {
        // A color equal to 16 maps to the shared ColorStyles.UNSPECIFIED, and any other value is
        // wrapped in a new Color; draw style is always null on this path.
        this(color != 16L ? new Color(color) : ColorStyles.UNSPECIFIED, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, null);
    }
}
