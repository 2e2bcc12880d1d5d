/*
 * Lookahead-pass view of a layout coordinator: it holds that pass's position, measure result and
 * alignment lines, and walks parent and child through the coordinator's wrappedBy and wrapped
 * links. setMeasureResult packs the measured size and, when alignment lines change, notifies the
 * node's lookahead pass delegate before copying them. placeAt sets the position and then, unless
 * shallowPlacing is set, places children of the current measure result, which must already be set
 * or getMeasureResult throws.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadDelegate extends PlaceableNode implements Measurable {

    public LookaheadDelegate(NodeCoordinator layoutNode) {
        this.layoutNode = layoutNode;
        this.position = 0;
        this.measureScope = new LookaheadCoordinates(this);
        StateObserverTable it = StateObserverTables.EMPTY;
        this.sharedData = new StateObserverTable();
    }

    public final NodeCoordinator layoutNode;

    /**
     * Packed position; offsets are summed with IntPair2.plus in getPositionOffsetTo.
     */
    public long position;

    public final LookaheadCoordinates measureScope;
    /**
     * Last alignment lines copied from a measure result; stays null until one with lines arrives.
     */
    public LinkedHashMap alignmentLines;
    public MeasureResult measureResult;

    public final StateObserverTable sharedData;

    /**
     * A null result sets size 0 and clears measureResult, so hasMeasureResult turns false.
     */
    public static final void setMeasureResult(LookaheadDelegate delegate, MeasureResult result) {
        if (result != null) {
            int width = result.getWidth();
            // width in the high 32 bits, height in the low 32 bits
            delegate.setMeasuredSize(result.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            delegate.setMeasuredSize(0L);
        }
        // Alignment lines are checked only for a new non-null result.
        if (!Equality.areEqual(delegate.measureResult, result) && result != null) {
            Map lines = delegate.alignmentLines;
            // Copying happens when either side has lines and they differ; old null and new empty
            // skip it entirely.
            if ((lines != null && !lines.isEmpty() || !result.getAlignmentLines().isEmpty())
                    && !Equality.areEqual(result.getAlignmentLines(), delegate.alignmentLines)) {
                LookaheadPassDelegate passDelegate = delegate.layoutNode.layoutNode.layoutDelegate.lookaheadPassDelegate;
                passDelegate.getClass();
                // The pass delegate is notified before the map is replaced; the getClass call
                // fails if the node has no lookahead pass delegate.
                passDelegate.alignmentLines.onAlignmentsChanged();
                LinkedHashMap map = delegate.alignmentLines;
                // The map is created on first use and then reused, cleared and refilled.
                if (map == null) {
                    map = new LinkedHashMap<>();
                    delegate.alignmentLines = map;
                }
                map.clear();
                map.putAll(result.getAlignmentLines());
            }
        }
        delegate.measureResult = result;
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final ComposableSlotFlag getLayoutNode() {
        return this.layoutNode.layoutNode;
    }

    @Override
    public final PlaceableNode getParent() {
        NodeCoordinator nodeCoordinator = this.layoutNode.wrappedBy;
        if (nodeCoordinator != null) {
            return nodeCoordinator.getLookaheadDelegate();
        }
        else return null;
    }

    @Override
    public final PlaceableNode getChild() {
        NodeCoordinator nodeCoordinator = this.layoutNode.wrapped;
        if (nodeCoordinator != null) {
            return nodeCoordinator.getLookaheadDelegate();
        }
        else return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final PlacementCoordinates getCoordinates() {
        return this.measureScope;
    }

    public void requestRemeasure() {
        this.getMeasureResult().placeChildren();
    }

    /**
     * Sums positions from this delegate up to ancestor, walking wrappedBy links; ancestor itself
     * is not included.
     */
    public final long getPositionOffsetTo(LookaheadDelegate ancestor, boolean excludeOffset) {
        long result = 0;
        LookaheadDelegate current = this;

        while (!current.equals(ancestor)) {
            // With excludeOffset, a delegate placed under a motion frame adds nothing to the sum.
            if (!current.placedUnderMotionFrame || !excludeOffset) {
                result = IntPair2.plus(result, current.position);
            }

            NodeCoordinator wrapped = current.layoutNode.wrappedBy;
            wrapped.getClass();
            current = wrapped.getLookaheadDelegate();
            // If ancestor is not above this delegate the walk runs out of parents and these null
            // checks throw.
            current.getClass();
        }

        return result;
    }

    public final void setPosition(long it) {
        // Notifications fire only when the position actually changes.
        if (!IntPair2.isEqual(this.position, it)) {
            this.position = it;

            NodeCoordinator layoutNode = this.layoutNode;
            LookaheadPassDelegate delegate = layoutNode.layoutNode.layoutDelegate.lookaheadPassDelegate;
            if (delegate != null) {
                delegate.notifyPositionChanged();
            }
            PlaceableNode.onCoordinatorMoved(layoutNode);
        }
        // The measure result is captured even when the position is unchanged, unless placing for
        // alignment.
        if (!placingForAlignment) {
            this.captureMeasureResult(this.getMeasureResult());
        }
    }

    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult measureResult = this.measureResult;
        if (measureResult == null) {
            // Calling this before the first setMeasureResult, or after it was set to null, throws.
            throw ComposerInsertion.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        else return measureResult;
    }

    @Override
    public final boolean hasMeasureResult() {
        return measureResult != null;
    }

    @Override
    public final void replace() {
        // Places again at the current position with zIndex 0 and no layer lambda.
        this.placeAt(this.position, 0.0F, null);
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 userLambda) {
        setPosition(position);
        boolean r = this.shallowPlacing;
        // A shallow placement only moves the node; children are not placed.
        if (r) return;

        this.requestRemeasure();
    }

    @Override
    public final float getDensity() {
        return layoutNode.getDensity();
    }

    @Override
    public final float getFontScale() {
        return layoutNode.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutNode.layoutNode.layoutDirection;
    }

    @Override
    public final Object getParentData() {
        return this.layoutNode.getParentData();
    }
}
