/*
 * A modifier node that runs a bounds-request block in a coroutine and answers bounds queries for a
 * target coordinator. onGestureChanged sets needsUpdate. findWithinCoordinator returns a rectangle
 * only when the node is attached and needsUpdate is set, shifting the block's rectangle by the
 * target's top-left within this node's coordinator.
 */
package unnamed;

public final class SuspendingCoordinator extends ModifierNode implements CoroutineRunner, GestureListener {
    public boolean needsUpdate;
    public Scope coroutineScope;
    
    @Override
    public final Object runInCoroutine(
            final NodeCoordinator coordinator, final BoundsProvider block,
            final Continuation completion
    ) {
        final BoundsLambda bounds = new BoundsLambda(this, coordinator, block, 2);
        final Object redispatch = ObjectUtils.coroutineScope(
                new ScopedRequestTask(this, coordinator, block, bounds, null),
                completion
        );
        // Returns the suspension marker if the scope suspends, and Unit once it has finished.
        if (redispatch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return redispatch;
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public final boolean shouldSkipMeasure() {
        return false;
    }
    
    
    @Override
    public final void onGestureChanged(final GestureInfo gesture) {
        this.needsUpdate = true;
    }
    
    public static final FloatQuad findWithinCoordinator(
            final SuspendingCoordinator receiver, NodeCoordinator coordinator,
            final BoundsProvider block
    ) {
        if (receiver.attached && receiver.needsUpdate) {
            final NodeCoordinator coordinatorWithinTree = ObjectUtils.requireCoordinator(receiver);
            // A detached target coordinator makes the method return null instead of a rectangle.
            if (!coordinator.getLayoutState().attached) {
                coordinator = null;
            }
            if (coordinator != null) {
                final FloatQuad rect = (FloatQuad) block.invoke();
                if (rect != null) {
                    // The shift places the block's rectangle in this node's coordinate space.
                    return rect.translate(coordinatorWithinTree.boundsOf(coordinator, false).topLeft());
                }
            }
        }
        return null;
    }
}
