/*
 * Value object for a piece of text to lay out: its string, four edge coordinates, font family,
 * color, line limit and soft wrap flag. Each instance also takes a serial number from a shared
 * static counter. equals and hashCode ignore that number, so two instances with the same fields
 * are equal and hash alike.
 */
package unnamed;

public final class TextLayoutParams {
    public static int instanceCounter = 0;
    /**
     * pool is used here only as the lock that guards instanceCounter.
     */
    public static final OpenHelperFactory pool = new OpenHelperFactory(20);

    public final String text;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final FontFamilyHandle fontFamily;
    public final long color;
    public final int overflow;
    public final boolean softWrap;
    public final int serialId;

    public TextLayoutParams(String text, float left, float top,
                            float right, float bottom, FontFamilyHandle fontFamily, long color, int maxLines, boolean softWrap) {
        synchronized (TextLayoutParams.pool) {
            // The counter increments under that lock, so concurrent constructions get distinct
            // ids; past Integer.MAX_VALUE it wraps to negative.
            serialId = instanceCounter++;
        }

        this.text = text;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.fontFamily = fontFamily;
        this.color = color;
        // overflow holds the maxLines argument.
        this.overflow = maxLines;
        this.softWrap = softWrap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextLayoutParams)) return false;
        TextLayoutParams other1 = (TextLayoutParams) other;
        // right and bottom are compared the same way as left and top.
        // fontFamily must be non-null.
        return ((ObjectUtils.equal(text, other1.text)) && (FloatWrapper.floatEquals(left, other1.left)) && (FloatWrapper.floatEquals(top, other1.top))) &&
                (FloatWrapper.floatEquals(right, other1.right)) && (FloatWrapper.floatEquals(bottom, other1.bottom)) && fontFamily.equals(other1.fontFamily) &&
                (ColorValues.isSameColor(color, other1.color)) && overflow == other1.overflow && softWrap == other1.softWrap;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, starting from the text
        // hash times 31, so text must be non-null here.
        int result = ComposerInsertion.hashCombineFloat(text.hashCode() * 31, left, 31);
        result = ComposerInsertion.hashCombineFloat(result, top, 31);
        result = ComposerInsertion.hashCombineFloat(result, right, 31);
        result = ComposerInsertion.hashCombineFloat(result, bottom, 31);
        result = (fontFamily.hashCode() + result) * 31;
        int stableFlags = ColorValues.stableFlags;
        result = MaterialPalette.hashCombineLong(color, result, 31);
        result = MaterialPalette.hashCombineInt(overflow, result, 31);
        result = Boolean.hashCode(softWrap) + result;
        return result;
    }

}
