/*
 * Serves as the lookahead measurement for a LayoutOwner by handing every intrinsic query and the
 * measure call to the owner's modifierNode measure policy. Each call passes this delegate as the
 * scope and the wrapped coordinator's lookahead delegate as the target. measure and
 * calculateAlignmentLine also store what they compute on this delegate.
 */
package unnamed;

public final class MeasureDelegate extends LookaheadDelegate {

    public final LayoutOwner owner;

    public MeasureDelegate(LayoutOwner layoutOwner) {
        super(layoutOwner);
        owner = layoutOwner;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        LayoutOwner layoutOwner = owner;
        // The policy and the wrapped coordinator are read from the owner on every call rather than
        // cached, so the owner's current values are always used.
        MeasurePolicy measurePolicy = layoutOwner.modifierNode;
        NodeCoordinator nodeCoordinator = layoutOwner.wrapped;
        LookaheadDelegate lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        return measurePolicy.maxIntrinsicWidth(this, lookaheadDelegate, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        LayoutOwner layoutOwner = owner;
        MeasurePolicy measurePolicy = layoutOwner.modifierNode;
        NodeCoordinator nodeCoordinator = layoutOwner.wrapped;
        LookaheadDelegate lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        return measurePolicy.minIntrinsicHeight(this, lookaheadDelegate, i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        LayoutOwner layoutOwner = owner;
        MeasurePolicy measurePolicy = layoutOwner.modifierNode;
        NodeCoordinator nodeCoordinator = layoutOwner.wrapped;
        LookaheadDelegate lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        return measurePolicy.maxIntrinsicHeight(this, lookaheadDelegate, i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        LayoutOwner layoutOwner = owner;
        MeasurePolicy measurePolicy = layoutOwner.modifierNode;
        NodeCoordinator nodeCoordinator = layoutOwner.wrapped;
        LookaheadDelegate lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        return measurePolicy.minIntrinsicWidth(this, lookaheadDelegate, i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        int l = TextLayoutUtils.calculateAlignmentAndPlace(this, alignmentLine);
        // The computed position is stored in sharedData, keyed by the alignment line, before it is
        // returned.
        sharedData.set(l, alignmentLine);
        return l;
    }

    @Override
    public final LayoutNode measure(long j) {
        // The constraints are recorded before the policy runs. The policy's result is then stored
        // on this delegate, which returns itself as the measured node.
        setMeasurementConstraints(j);
        new Constraints(j);
        LayoutOwner layoutOwner = owner;
        MeasurePolicy measurePolicy = layoutOwner.modifierNode;
        NodeCoordinator nodeCoordinator = layoutOwner.wrapped;
        LookaheadDelegate lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        LookaheadDelegate.setMeasureResult(this, measurePolicy.measure(this, lookaheadDelegate, j));
        return this;
    }
}
