/*
 * Holds one shared default item config for lazy layouts and computes an item's scroll offset,
 * clamped at zero, from a config's item size, spacing, padding and content size.
 */
package unnamed;

public abstract class LazyLayoutDefaults {
    public static final EmptySpacing EMPTY_SPACING = new EmptySpacing(0);
    public static final LazyLayoutItemConfig DEFAULT_CONFIG;

    static {
        LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
        ArrangementSpec spec = new ArrangementSpec(3);
        CrossAxisSpec crossAxis = ArrayUtils.createDefault(CoroutineSingletons2.INSTANCE);
        long constraints = ConstraintFactory.create(0, 0, 0, 0, 15);
        Orientation orientation = Orientation.Horizontal;
        DEFAULT_CONFIG = new LazyLayoutItemConfig(0, 0, 0, orientation, 0, 0, 0, arrangement, spec, crossAxis, EMPTY_SPACING, constraints);
    }

    /**
     * offset = i*(itemSize+spacing) - startPadding + endPadding - spacing - (mainAxis - clamp),
     * then floored at 0. Example, leaving the clamp term out: index 3, item size 100, spacing 10,
     * no padding gives 330 - 10 = 320.
     */
    public static final long computeOffset(LazyLayoutItemConfig lazyLayoutItemConfig, int i) {
        long mainAxisSize;
        int spacing = lazyLayoutItemConfig.spacing;
        long itemOffset = ((long) i) * (lazyLayoutItemConfig.itemSize + spacing);
        long startOffset = -lazyLayoutItemConfig.startPadding;
        long endOffset = lazyLayoutItemConfig.endPadding;
        long paddingOffset = (startOffset + endOffset) - spacing;
        if (lazyLayoutItemConfig.orientation == Orientation.Horizontal) {
            // The content size packs width in the high 32 bits and height in the low 32 bits;
            // orientation picks the main-axis half.
            mainAxisSize = lazyLayoutItemConfig.getContentSize() >> 32;
        } else {
            mainAxisSize = lazyLayoutItemConfig.getContentSize() & 4294967295L;
        }
        lazyLayoutItemConfig.spacingArrangement.getClass();
        long offset = (itemOffset + paddingOffset) - (((int) mainAxisSize) - CoroutineResults.clampToRange(0, 0, (int) mainAxisSize));
        // Negative results, such as index 0 with start padding, become 0.
        if (offset < 0) {
            return 0L;
        }
        return offset;
    }
}
