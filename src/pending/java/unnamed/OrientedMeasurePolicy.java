/*
 * Measures a single child and sizes itself to the child. The incoming minimum is kept on the cross
 * axis and relaxed to 0 on the main axis, so a Vertical orientation keeps the minimum width and a
 * Horizontal one keeps the minimum height.
 */
package unnamed;

public final class OrientedMeasurePolicy extends BoundFragment implements MeasurePolicy {

    public Direction orientation;
    public Function2 child;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        int minWidth = this.orientation == Direction.Vertical ? Constraints.minWidth(constraints) : 0;
        int minHeight = this.orientation == Direction.Horizontal ? Constraints.minHeight(constraints) : 0;
        Placeable placeableMeasure =
            measurable.measure(ConstraintFactory.create(minWidth, Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints)));
        // The layout size is the child's size clamped into the incoming bounds; for example, a
        // child 50 wide under a minimum width of 80 gives a width of 80. PlacementBlock then
        // places the child inside that box.
        int iClamp = MathUtils.clamp(placeableMeasure.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
        int iClamp2 = MathUtils.clamp(placeableMeasure.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        return measureScope.layout(iClamp, iClamp2, EmptyList.alignmentLines,
            new PlacementBlock(this, iClamp, placeableMeasure, iClamp2, measureScope));
    }
}
