/*
 * Builds layout modifiers by chaining new elements onto a Modifier2 with then. Common cases reuse
 * shared static instances, such as full fills and start, end, top, bottom or box alignments. Any
 * other value builds a new element. The $default variants read a bit mask in which each set bit
 * replaces one argument with a default, NaN for padding sides.
 */
package unnamed;

public abstract class LayoutModifiers {
    /**
     * These full-size fills are shared, so the fraction-1.0 helpers below need not allocate.
     */
    public static final FillModifier fillHorizontal = new FillModifier(Direction.Horizontal, 1.0f);
    public static final FillModifier fillVertical = new FillModifier(Direction.Vertical, 1.0f);
    public static final FillModifier fillBoth = new FillModifier(Direction.Both, 1.0f);
    /**
     * Prebuilt size modifiers for the most common alignments, reused by the align helpers.
     */
    public static final SizeModifier startAlignedWidth = new SizeModifier(Direction.Horizontal, new WrappedFunction(8, ModifierDefaults.horizontalStart), ModifierDefaults.horizontalStart);
    public static final SizeModifier endAlignedWidth = new SizeModifier(Direction.Horizontal, new WrappedFunction(8, ModifierDefaults.horizontalEnd), ModifierDefaults.horizontalEnd);
    public static final SizeModifier topAlignedHeight = new SizeModifier(Direction.Vertical, new WrappedFunction(9, ModifierDefaults.verticalTop), ModifierDefaults.verticalTop);
    public static final SizeModifier bottomAlignedHeight = new SizeModifier(Direction.Vertical, new WrappedFunction(9, ModifierDefaults.verticalBottom), ModifierDefaults.verticalBottom);
    public static final SizeModifier topAlignedBox = new SizeModifier(Direction.Both, new WrappedFunction(10, ModifierDefaults.topStart), ModifierDefaults.topStart);
    public static final SizeModifier bottomAlignedBox = new SizeModifier(Direction.Both, new WrappedFunction(10, ModifierDefaults.bottomEnd), ModifierDefaults.bottomEnd);

    public static final Modifier2 sizeIn(Modifier2 modifier2, float minWidth, float minHeight) {
        return modifier2.then(new DpSize(minWidth, minHeight));
    }

    public static final Modifier2 fillFraction(Modifier2 modifier2, float fraction) {
        // Only exactly 1.0 reuses the shared fillBoth. For example, 0.5 builds a new
        // FillModifier(Direction.Both, 0.5f).
        return modifier2.then(fraction == 1.0f ? fillBoth : new FillModifier(Direction.Both, fraction));
    }

    public static final Modifier2 fillWidthFraction(Modifier2 modifier2, float fraction) {
        return modifier2.then(fraction == 1.0f ? fillHorizontal : new FillModifier(Direction.Horizontal, fraction));
    }

    public static final Modifier2 paddingVertical(Modifier2 modifier2, float vertical) {
        // The same value is set on top and bottom, with start and end left at 0.
        return modifier2.then(new PaddingElement(0.0f, vertical, 0.0f, vertical, 5));
    }

    public static final Modifier2 paddingVerticalRange(Modifier2 modifier2, float top, float bottom) {
        return modifier2.then(new PaddingElement(0.0f, top, 0.0f, bottom, 5));
    }

    public static Modifier2 paddingVerticalOptional$default(Modifier2 modifier2, float top, float bottom, int i) {
        // Bit 1 replaces top with NaN and bit 2 replaces bottom. For example, i = 2 keeps top and
        // passes NaN as bottom.
        return paddingVerticalRange(modifier2, (i & 1) != 0 ? Float.NaN : top, (i & 2) != 0 ? Float.NaN : bottom);
    }

    public static final Modifier2 paddingStandard(Modifier2 modifier2) {
        // Uses 20 on every side with the boolean false, where the Rtl helpers below pass true.
        return modifier2.then(new PaddingElement(20.0f, 20.0f, 20.0f, 20.0f, false));
    }

    public static Modifier2 paddingOptional$default(Modifier2 modifier2, float left, float top, float right, float bottom, int i) {
        // Bits 2, 4 and 8 replace top, right and bottom with NaN.
        float top2 = (i & 2) != 0 ? Float.NaN : top;
        float right2 = (i & 4) != 0 ? Float.NaN : right;
        float bottom2 = (i & 8) != 0 ? Float.NaN : bottom;
        return modifier2.then(new PaddingElement(left, top2, right2, bottom2, false));
    }

    public static final Modifier2 paddingAllRtl(Modifier2 modifier2, float value) {
        return modifier2.then(new PaddingElement(value, value, value, value, true));
    }

    public static final Modifier2 paddingSymmetricRtl(Modifier2 modifier2, float horizontal, float vertical) {
        return modifier2.then(new PaddingElement(horizontal, vertical, horizontal, vertical, true));
    }

    public static final Modifier2 paddingRtl(Modifier2 modifier2, float start, float top, float end, float bottom) {
        return modifier2.then(new PaddingElement(start, top, end, bottom, true));
    }

    public static Modifier2 paddingRtlOptional$default(Modifier2 modifier2, float top, float end, float bottom, int i) {
        // The start side is 112 unless bit 1 is set, which makes it NaN. Bits 2, 4 and 8 turn top,
        // end and bottom into NaN. For example, i = 0 gives (112, top, end, bottom).
        return paddingRtl(modifier2, (i & 1) != 0 ? Float.NaN : 112.0f, (i & 2) != 0 ? Float.NaN : top, (i & 4) != 0 ? Float.NaN : end, (i & 8) != 0 ? Float.NaN : bottom);
    }

    public static final Modifier2 paddingHorizontal(Modifier2 modifier2, float horizontal) {
        // The same value is set on start and end, with top and bottom at 0.
        return modifier2.then(new PaddingElement(horizontal, 0.0f, horizontal, 0.0f, 10));
    }

    public static final Modifier2 paddingHorizontalRange(Modifier2 modifier2, float start, float end) {
        return modifier2.then(new PaddingElement(start, 0.0f, end, 0.0f, 10));
    }

    public static Modifier2 paddingHorizontalOptional$default(Modifier2 modifier2, float start, int i) {
        // Bit 1 turns start into NaN. The end side is 160 while bit 2 is clear and NaN when it is
        // set, so i = 0 gives (start, 160).
        return paddingHorizontalRange(modifier2, (i & 1) != 0 ? Float.NaN : start, (i & 2) == 0 ? 160.0f : Float.NaN);
    }

    public static Modifier2 verticalAlign(Modifier2 modifier2, VerticalAlignment alignment, int i) {
        VerticalAlignment top = ModifierDefaults.verticalTop;
        // Bit 1 means no alignment was passed, so the top alignment is used.
        if ((i & 1) != 0) {
            alignment = top;
        }
        SizeModifier modifier;
        // The top and bottom alignments reuse the shared modifiers, and any other vertical
        // alignment gets a new SizeModifier.
        if (alignment.equals(top)) {
            modifier = topAlignedHeight;
        } else if (alignment.equals(ModifierDefaults.verticalBottom)) {
            modifier = bottomAlignedHeight;
        } else {
            WrappedFunction function = new WrappedFunction(9, alignment);
            Direction direction = Direction.Vertical;
            modifier = new SizeModifier(direction, function, alignment);
        }
        return modifier2.then(modifier);
    }

    public static Modifier2 alignBox$default(Modifier2 modifier2, int i) {
        BoxAlignment alignment = ModifierDefaults.topStart;
        SizeModifier modifier;
        // The alignment is fixed to topStart, so this first branch is the one taken and the shared
        // topAlignedBox is appended.
        if (alignment.equals(alignment)) {
            modifier = topAlignedBox;
        } else if (alignment.equals(ModifierDefaults.bottomEnd)) {
            modifier = bottomAlignedBox;
        } else {
            WrappedFunction function = new WrappedFunction(10, alignment);
            Direction direction = Direction.Both;
            modifier = new SizeModifier(direction, function, alignment);
        }
        return modifier2.then(modifier);
    }

    public static Modifier2 horizontalAlign(Modifier2 modifier2, HorizontalAlignment alignment, int i) {
        HorizontalAlignment start = ModifierDefaults.horizontalStart;
        // Bit 1 replaces the alignment with the start alignment. The start and end alignments then
        // reuse the shared modifiers, and any other alignment builds a new one.
        if ((i & 1) != 0) {
            alignment = start;
        }
        SizeModifier modifier;
        if (alignment.equals(start)) {
            modifier = startAlignedWidth;
        } else if (alignment.equals(ModifierDefaults.horizontalEnd)) {
            modifier = endAlignedWidth;
        } else {
            WrappedFunction function = new WrappedFunction(8, alignment);
            Direction direction = Direction.Horizontal;
            modifier = new SizeModifier(direction, function, alignment);
        }
        return modifier2.then(modifier);
    }
}
