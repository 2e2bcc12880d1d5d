/*
 * Measuring resets each child's usage by its parent, then hands the work to the node's measure
 * policy. Intrinsic sizes go to an intrinsics policy. Alignment lines come from the child measure
 * scope when one exists; otherwise children are laid out and the recorded line values are read.
 * Hit testing walks placed children from last to first in sorted order, and drawing walks them
 * from first to last, optionally outlining the node's bounds with a shared paint.
 */
package unnamed;

/**
 * Coordinator of a layout node's own content: measures the node's children with its measure policy,
 * draws them, and hit-tests them.
 */
public final class RootLayoutNode extends NodeCoordinator {
    
    /**
     * Owned by this coordinator: it is created with flags 0, points back here, and is returned by
     * getLayoutState.
     */
    public final LayoutState layoutState;
    
    /**
     * Null unless the layout node had a scope root at construction or ensureChildNode has run;
     * calculateAlignment uses it whenever it is present.
     */
    public NodeMeasureScope childNode;
    
    @Override
    public final void ensureChildNode() {
        // Repeated calls keep the existing scope.
        if (childNode == null) {
            childNode = new NodeMeasureScope(this);
        }
    }
    
    @Override
    public final ChildScope getChildNode() {
        return childNode;
    }
    
    @Override
    public final ModifierNode getLayoutState() {
        return layoutState;
    }
    
    public RootLayoutNode(final LayoutNode layoutNode) {
        super(layoutNode);
        LayoutState state = new LayoutState();
        state.flags = 0;
        layoutState = state;
        layoutState.coordinator = this;
        childNode = layoutNode.scopeRoot != null ? new NodeMeasureScope(this) : null;
    }
    
    @Override
    public final Placeable remeasure(final long constraints) {
        applyConstraints(constraints);
        final LayoutNode rootNode = layoutNode;
        final MutableVector children = rootNode.children();
        final Object[] content = children.content;
        final int size = children.size;
        // Each child's usage is reset to NotUsed before the policy runs, so usage from an earlier
        // measure pass does not carry over.
        for (int i = 0; i < size; i++) {
            ((LayoutNode) content[i]).layoutDelegate.measurePassDelegate.measuredByParent = UsageByParent.NotUsed;
        }
        setMeasureResult(
                rootNode.measurePolicy.measure(
                                this, rootNode.childMeasurables(), constraints
                        )
        );
        // Runs only after the new measure result has been stored.
        onMeasured();
        return this;
    }
    
    @Override
    public final int minIntrinsicWidth(final int height) {
        // This and the three methods below ask the policy using the holder's source node, its
        // outermost coordinator and its children, not this coordinator.
        final ValueHolder holder = layoutNode.getIntrinsics();
        final IntrinsicsPolicy policy = holder.getPolicy();
        final LayoutNode node = (LayoutNode) holder.source;
        return policy.minIntrinsicWidth((NodeCoordinator) node.nodeChain.outer, node.childMeasurables(), height);
    }
    
    @Override
    public final int maxIntrinsicWidth(final int height) {
        final ValueHolder holder = layoutNode.getIntrinsics();
        final IntrinsicsPolicy policy = holder.getPolicy();
        final LayoutNode node = (LayoutNode) holder.source;
        return policy.maxIntrinsicWidth((NodeCoordinator) node.nodeChain.outer, node.childMeasurables(), height);
    }
    
    @Override
    public final int minIntrinsicHeight(final int width) {
        final ValueHolder holder = layoutNode.getIntrinsics();
        final IntrinsicsPolicy policy = holder.getPolicy();
        final LayoutNode node = (LayoutNode) holder.source;
        return policy.minIntrinsicHeight((NodeCoordinator) node.nodeChain.outer, node.childMeasurables(), width);
    }
    
    @Override
    public final int maxIntrinsicHeight(final int width) {
        final ValueHolder holder = layoutNode.getIntrinsics();
        final IntrinsicsPolicy policy = holder.getPolicy();
        final LayoutNode node = (LayoutNode) holder.source;
        return policy.maxIntrinsicHeight((NodeCoordinator) node.nodeChain.outer, node.childMeasurables(), width);
    }
    
    @Override
    public final int calculateAlignment(final AlignmentLine alignmentLine) {
        final NodeMeasureScope childNode = this.childNode;
        // When a child scope exists, it answers the alignment query alone.
        if (childNode != null) {
            return childNode.calculateAlignment(alignmentLine);
        }
        MeasurePassDelegate delegate = layoutNode.layoutDelegate.measurePassDelegate;
        final AlignmentLines alignmentLines = delegate.alignmentLines;
        // Unless a query is already in progress, this records whether the line was read while
        // measuring or during layout; a dirty line read while measuring also requests relayout.
        if (!delegate.queryingAlignment) {
            if (delegate.layoutDelegate.state == LayoutPhase.Measuring) {
                alignmentLines.usedInMeasure = true;
                if (alignmentLines.dirty) {
                    delegate.relayoutNeeded = true;
                    delegate.alignmentRelayoutNeeded = true;
                }
            } else {
                alignmentLines.usedInLayout = true;
            }
        }
        final AlignmentScope scope = delegate.alignmentScope();
        // The flag is set only around layoutChildren and then restored to its earlier value, so
        // nested queries leave the scope as they found it.
        final boolean placing = scope.placingForAlignment;
        scope.placingForAlignment = true;
        delegate.layoutChildren();
        scope.placingForAlignment = placing;
        final Integer n = (Integer) alignmentLines.lineValues.get(alignmentLine);
        if (n != null) {
            return n;
        }
        // Integer.MIN_VALUE means the line has no value for this node.
        return Integer.MIN_VALUE;
    }
    
    @Override
    public final void hitTestChildren(
            final HitTester hitTester, final long
            pointerPosition, final HitTestResult hitTestResult, final int hitTestSource, boolean inLayer
    ) {
        final LayoutNode layoutNode = this.layoutNode;
        boolean withinLayerBounds = false;
        
        if (hitTester.shouldTestChildren(layoutNode)) {
            if (!this.withinBounds(pointerPosition)) {
                /* pointer is out of bounds; a finite distance means it is still within the touch target */
                if (hitTestSource == 1) {
                    final float distance = this.distanceToBounds(pointerPosition, this.touchTargetSize());
                    if (Float.isFinite(distance)) {
                        // For such a near miss, children are tested with inLayer forced to false.
                        inLayer = false;
                        withinLayerBounds = true;
                    }
                }
            } else {
                withinLayerBounds = true;
            }
        }
        if (withinLayerBounds) {
            // The depth is saved and restored after the loop, so child tests do not leave the
            // result deeper than before.
            final int depth = hitTestResult.depth;
            final MutableVector children =
                    layoutNode.sortedChildren();
            final Object[] content = children.content;
            // The loop stops early at the first placed child whose best distance is negative, in
            // layer and not expanded, unless the hit tester intercepts out-of-bounds hits for that
            // child.
            for (int i = children.size - 1; i >= 0; --i) {
                final LayoutNode child = (LayoutNode) content[i];
                if (child.isPlaced()) {
                    hitTester.hitTestChild(
                            child, pointerPosition, hitTestResult, hitTestSource, inLayer
                    );
                    final long distanceFromEdge = hitTestResult.bestDistance();
                    if (
                            DescriptorUtils.distanceOf(distanceFromEdge) < 0.0f &&
                                    DescriptorUtils.isInLayer(distanceFromEdge) &&
                                    !DescriptorUtils.isExpanded(distanceFromEdge) &&
                                    !hitTester.interceptsOutOfBounds(hitTestResult, child)
                    ) {
                        break;
                    }
                }
            }
            hitTestResult.depth = depth;
        }
    }
    
    @Override
    public final void drawChildren(final DrawCanvas canvas, final GraphicsLayer graphicsLayer) {
        final LayoutNode layoutNode = this.layoutNode;
        final OwnerRef owner = ScopeProviderHolder.requireOwner(layoutNode);
        final MutableVector children = layoutNode.sortedChildren();
        final Object[] content = children.content;
        // Drawing goes from first to last, so later children are drawn on top; this is the reverse
        // of the hit-test order.
        for (int i = 0, size = children.size; i < size; ++i) {
            final LayoutNode child = (LayoutNode) content[i];
            if (child.isPlaced()) {
                child.draw(canvas, graphicsLayer);
            }
        }
        if (((AndroidOwner) owner).getShowLayoutBounds()) {
            final long packedSize = this.measuredSize;
            // Width sits in the high 32 bits and height in the low 32 bits, so (100 << 32) | 50
            // gives 100 by 50. The rectangle is inset by half a pixel.
            final int width = (int) (packedSize >> 32);
            final int height = (int) (packedSize & 0xffffffffL);
            canvas.drawRect(0.5f, 0.5f, width - 0.5f, height - 0.5f, RootLayoutNode.SHARED_PAINT);
        }
    }
    
    @Override
    public final void drawWithLayer(final long position, final float zIndex, final Action layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // During a shallow placement the placed notification is skipped.
        if (shallowPlacing) return;
        final MeasurePassDelegate delegate = layoutNode.layoutDelegate.measurePassDelegate;
        delegate.notifyPlaced();
    }
    
    static {
        // Builds the one paint shared by every instance for the layout-bounds outline: the bounds
        // color with a width of 1.
        final PaintBuilder paint = PaintFactory.create();
        final int defaultColor = ColorValues.DEFAULT_COLOR;
        paint.setColor(ColorValues.BOUNDS_COLOR);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        SHARED_PAINT = paint;
    }
    
    public static final PaintBuilder SHARED_PAINT;
}
