/*
 * Bundles three callbacks behind one h method, with variant selecting the callback and first,
 * second and third typed differently for each. Variant 0 tests a drag-and-drop node: it stores the
 * node in first and cancels the traversal on a match, and otherwise continues. Variant 1 removes a
 * pre-draw listener. Any other variant emits a subscription, either directly or through the
 * dispatcher.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ViewCallbackFunction implements am1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewCallbackFunction(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object h(Object obj) {
        lh5 unit = lh5.a;
        switch (this.variant) {
            case 0:
                Provider node = (Provider) obj;
                // obj must be a DragTarget as well as a Provider, or this cast throws
                // ClassCastException.
                DragTarget dragTarget = (DragTarget) node;
                AndroidOwner androidOwner = (AndroidOwner) NodeOwners.requireOwner((DragTarget) this.second);
                DragAndDropManagerImpl dragAndDropManagerImpl = (DragAndDropManagerImpl) androidOwner.getDragAndDropManager();
                TraversalResult traversalResult;
                // Both tests must pass: the node must be among the manager's targets and must
                // match the packed position. The first hit ends the traversal, so no later node is
                // stored.
                if (dragAndDropManagerImpl.targets.contains(dragTarget) && RoomCoroutines.matches(dragTarget, AppUtils2.packDragPosition((MultiTypeWrapper) this.third))) {
                    ((Intrinsics2) this.first).element = node;
                    traversalResult = TraversalResult.CancelTraversal;
                } else {
                    traversalResult = TraversalResult.ContinueTraversal;
                }
                return traversalResult;
            case 1:
                // a dead observer can no longer be used, so fall back to the view's current one
                if (((ViewTreeObserver) this.second).isAlive()) {
                    ((ViewTreeObserver) this.second).removeOnPreDrawListener((PreDrawListenerWrapper) this.third);
                } else {
                    ((ViewHolderHost) this.first).view.getViewTreeObserver().removeOnPreDrawListener((PreDrawListenerWrapper) this.third);
                }
                return unit;
            default:
                Dispatcher dispatcher = (Dispatcher) this.first;
                // When no dispatch is needed, emit runs before h returns. Otherwise the same
                // emitter and subscription are wrapped in an EmitTask and dispatched with the same
                // singleton context.
                if (!dispatcher.isDispatchNeeded(CoroutineSingletons2.INSTANCE)) {
                    ((Emitter) this.second).emit((SubscriptionHolder) this.third);
                    return unit;
                } else {
                    dispatcher.dispatch(CoroutineSingletons2.INSTANCE, new EmitTask((Emitter) this.second, (SubscriptionHolder) this.third, 1));
                    return unit;
                }
        }
    }
}
