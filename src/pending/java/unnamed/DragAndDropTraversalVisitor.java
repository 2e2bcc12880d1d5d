/*
 * One traversal callback with three behaviours chosen by variant, all writing to a shared
 * FlagHolder. Variant 0 visits drag-and-drop nodes at session start, skipping inactive subtrees
 * and clearing each active node's self target. Variant 1 clears the flag and cancels the traversal
 * when a drag state is cancelled. Any other variant clears the flag when a drop carries non-empty
 * text.
 */
package unnamed;

public final class DragAndDropTraversalVisitor implements Function1 {
    public final int variant;
    public final FlagHolder state;

    /**
     * This constructor always selects variant 0.
     */
    public DragAndDropTraversalVisitor(DragAndDropEvent event, DragAndDropNode node, FlagHolder flagHolder) {
        this.variant = 0;
        this.state = flagHolder;
    }

    public DragAndDropTraversalVisitor(FlagHolder flagHolder, int i) {
        this.variant = i;
        this.state = flagHolder;
    }

    @Override 
    public final Object invoke(Object obj) {
        TraversalResult traversalResult2 = TraversalResult.ContinueTraversal;
        FlagHolder flagHolder = this.state;
        switch (this.variant) {
            case 0:
                DragAndDropNode dragAndDropNode = (DragAndDropNode) obj;
                // Inactive nodes return SkipSubtreeAndContinueTraversal, so their descendants are
                // not visited.
                if (!dragAndDropNode.active) {
                    traversalResult2 = TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    if (dragAndDropNode.selfTarget != null) {
                        // A leftover self target is only logged as a warning; it is cleared either
                        // way.
                        DebugLog.warn("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    dragAndDropNode.selfTarget = null;
                    flagHolder.enabled = flagHolder.enabled;
                }
                return traversalResult2;
            case 1:
                // Uncancelled states keep ContinueTraversal and leave the flag unchanged.
                if (((DragState) obj).cancelled) {
                    flagHolder.enabled = false;
                    traversalResult2 = TraversalResult.CancelTraversal;
                }
                return traversalResult2;
            default:
                if (((DropEvent) obj).payload.clipData.item.text.length() > 0) {
                    flagHolder.enabled = false;
                }
                // This variant returns Unit rather than a traversal result.
                return Unit.INSTANCE;
        }
    }
}
