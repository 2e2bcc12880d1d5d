/*
 * Places one placeable inside an offset layout. It adds the offset read from optional state to an
 * alignment within the container, adds a fixed extra offset per axis, and then places the
 * placeable with its layer block.
 */
package unnamed;

public final class OffsetLambda extends Lambda implements Function1 {
    public final OffsetNode node;
    public final State offsetState;
    public final long size;
    public final long containerSize;
    public final Placeable placeable;
    public final long extraOffset;
    public final LayerBlock layerBlock;

    public OffsetLambda(
            OffsetNode node,
            OffsetState offsetState,
            long ignoredOffset,
            long size,
            long containerSize,
            Placeable placeable,
            long extraOffset,
            LayerBlock layerBlock
    ) {
        super(1);
        this.node = node;
        this.offsetState = offsetState;
        this.size = size;
        this.containerSize = containerSize;
        this.placeable = placeable;
        this.extraOffset = extraOffset;
        this.layerBlock = layerBlock;
    }

    @Override
    public final Object invoke(Object object) {
        PlacementScope placementScope = (PlacementScope) object;
        OffsetNode node = this.node;
        OffsetTracker tracker = node.tracker;
        long aligned = 0L;
        // A missing offset state means a zero offset; when the tracker is enabled it records the
        // resulting offset as its last one.
        State offsetState = this.offsetState;
        long inner =
                offsetState != null
                ? ((OffsetValue) offsetState.getValue()).packed
                : 0L;
        tracker.isEnabled();
        if (tracker.isEnabled()) {
            tracker.owner.getClass();
        }
        long current = OffsetValue.plus(inner, 0L);
        if (tracker.isEnabled()) {
            tracker.lastOffset = current;
        }
        // Alignment is optional and is always computed left to right here; without an aligner the
        // aligned part stays zero.
        Aligner alignment = node.alignment;
        if (alignment != null) {
            long containerSize = this.containerSize;
            LayoutDirection layoutDirection = LayoutDirection.Ltr;
            aligned = alignment.align(size, containerSize, layoutDirection);
        }
        long pos = OffsetValue.plus(aligned, current);
        // The extra offset is added per axis on the packed halves, e.g. x 10, y 20 plus x 3, y -5
        // gives x 13, y 15; masking keeps a negative y from spilling into x.
        long extra = this.extraOffset;
        placementScope.getClass();
        Placeable placeable = this.placeable;
        // The placeable is attached to the scope before placement, and its apparent offset is
        // added on top, at zIndex 0.
        PlacementScope.attach(placementScope, placeable);
        // x and y are packed into the high and low 32 bits
        placeable.placeWithLayer(OffsetValue.plus(
                (long) ((int) (pos >> 32) + (int) (extra >> 32)) << 32
                        | (int) (pos & 0xFFFFFFFFL) + (int) (extra & 0xFFFFFFFFL) & 0xFFFFFFFFL,
                placeable.apparentOffset
        ), 0.0f, this.layerBlock);
        return Unit.INSTANCE;
    }
}
