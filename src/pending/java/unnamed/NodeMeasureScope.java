/*
 * Handles measuring, intrinsic sizes and alignment queries for a coordinator's layout node through
 * its lookahead pass delegate. Intrinsic queries get a binding from getIntrinsicsPolicy and ask
 * its policy, passing the delegate node's outer coordinator and child measurables. measure records
 * the constraints, resets each child's measuredByParent flag, runs the node's measure policy and
 * stores the result on this scope, which it then returns. Alignment queries lay out children while
 * the lookahead delegate is marked as placing for alignment, then read the last computed line.
 */
package unnamed;

// Measure scope of a node's coordinator: intrinsics and measuring go through the owning layout node.
public final class NodeMeasureScope extends LayoutNode2 {

    public NodeMeasureScope(m83 coordinator) {
        super(coordinator);
    }

    @Override
    public int minIntrinsicWidth(int i) {
        // The binding supplies both the policy, read lazily, and the node to query; all four
        // intrinsic methods follow this pattern and differ only in the policy method they call.
        AlbumCoverBinding binding = this.coordinator.layoutNode.getIntrinsicsPolicy();
        NodeAlignment policy = binding.getLazyValue();
        sa2 layoutNode = (sa2) binding.delegate;
        return policy.minIntrinsicWidth((m83) layoutNode.nodes.outerCoordinator, layoutNode.childMeasurables(), i);
    }

    @Override
    public final void requestRemeasure() {
        LookaheadPass pass = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        // getClass() makes a missing lookahead delegate fail here with NullPointerException before
        // any state changes.
        pass.getClass();
        pass.invalidateMeasurement();
    }

    @Override
    public int minIntrinsicHeight(int i) {
        AlbumCoverBinding binding = this.coordinator.layoutNode.getIntrinsicsPolicy();
        NodeAlignment policy = binding.getLazyValue();
        sa2 layoutNode = (sa2) binding.delegate;
        return policy.minIntrinsicHeight((m83) layoutNode.nodes.outerCoordinator, layoutNode.childMeasurables(), i);
    }

    @Override
    public int maxIntrinsicWidth(int i) {
        AlbumCoverBinding binding = this.coordinator.layoutNode.getIntrinsicsPolicy();
        NodeAlignment policy = binding.getLazyValue();
        sa2 layoutNode = (sa2) binding.delegate;
        return policy.maxIntrinsicWidth((m83) layoutNode.nodes.outerCoordinator, layoutNode.childMeasurables(), i);
    }

    @Override
    public int maxIntrinsicHeight(int i) {
        AlbumCoverBinding binding = this.coordinator.layoutNode.getIntrinsicsPolicy();
        NodeAlignment policy = binding.getLazyValue();
        sa2 layoutNode = (sa2) binding.delegate;
        return policy.maxIntrinsicHeight((m83) layoutNode.nodes.outerCoordinator, layoutNode.childMeasurables(), i);
    }

    @Override
    public qn3 measure(long constraints) {
        // Stored on this scope before the policy is invoked with this scope as its receiver.
        setMeasurementConstraints(constraints);
        m83 coordinator = this.coordinator;
        NodeVector children = coordinator.layoutNode.children();
        Object[] content = children.content;
        int size = children.size;
        // Every child starts this pass marked NotUsed, whatever an earlier pass left on it.
        for (int index = 0; index < size; index++) {
            LookaheadPass pass = ((sa2) content[index]).layoutDelegate.lookaheadPassDelegate;
            pass.getClass();
            pass.measuredByParent = UsageState.NotUsed;
        }
        sa2 layoutNode = coordinator.layoutNode;
        // The policy's result is attached to this scope, and the scope itself is returned as the
        // measure result.
        LayoutNode2.setMeasureResult(this, layoutNode.measurePolicy.measure(this, layoutNode.childMeasurables(), constraints));
        return this;
    }

    @Override
    public int getAlignmentValue(Measurable2 measurable) {
        LookaheadPass pass = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        pass.getClass();
        AlignmentLineState alignmentLines = pass.alignmentLines;
        // Inside an alignment-lines query nothing is marked; otherwise the use is recorded as
        // coming from measurement while lookahead measuring, or from layout at any other time.
        if (!pass.duringAlignmentLinesQuery) {
            LayoutDelegate layoutDelegate = pass.layoutDelegate;
            if (layoutDelegate.layoutState == ThemeMode.LookaheadMeasuring) {
                alignmentLines.usedByModifierMeasurement = true;
                // Dirty alignment lines that are read during measuring set both the lookahead
                // layout and lookahead measuring flags on the delegate.
                if (alignmentLines.dirty) {
                    layoutDelegate.lookaheadLayingOutFlag = true;
                    layoutDelegate.lookaheadMeasuringFlag = true;
                }
            } else {
                alignmentLines.usedByModifierLayout = true;
            }
        }
        LookaheadNode lookaheadNode = pass.innerCoordinator().lookaheadDelegate;
        // The delegate's placingForAlignment is saved, forced to true while the children are laid
        // out, and restored afterwards; with no saved value it is restored to false.
        Boolean bool = lookaheadNode != null ? lookaheadNode.placingForAlignment : null;
        LookaheadNode lookaheadNode2 = pass.innerCoordinator().lookaheadDelegate;
        if (lookaheadNode2 != null) {
            lookaheadNode2.placingForAlignment = true;
        }
        pass.layoutChildren();
        LookaheadNode lookaheadNode3 = pass.innerCoordinator().lookaheadDelegate;
        if (lookaheadNode3 != null) {
            lookaheadNode3.placingForAlignment = bool != null ? bool.booleanValue() : false;
        }
        Integer num = (Integer) alignmentLines.lastCalculation.get(measurable);
        // A line missing from the last calculation yields Integer.MIN_VALUE, and that same value
        // is what gets recorded in sharedData.
        int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        sharedData.put(intValue, measurable);
        return intValue;
    }
}
