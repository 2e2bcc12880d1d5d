/*
 * A drag modifier node that sends drag gestures through inputScope and launches coroutine tasks
 * when a drag starts and ends. The start and end tasks run only while the node is attached and the
 * matching anchor is not equal, by ArrayUtils.areEqual, to the DragDefaults start or end value. A
 * null orientation turns off both dragging and the end task. isInteractive only reports the
 * interactive field.
 */
package unnamed;

public final class AnimatedStateNode extends ModifierNode {
    
    public ColorScheme startAnchor;
    public ColorScheme endAnchor;
    public boolean interactive;
    public boolean extraOption;
    public InputScope inputScope;

    @Override
    public final Object onDrag(SuspendTaskCoroutine dragScope, SuspendTaskCoroutine continuation) {
        // With no orientation set, the drag is not forwarded and Unit is returned at once.
        Orientation orientation = this.orientation;
        if (orientation != null) {
            Object result = this.inputScope.drag(NestedScrollSource.UserInput, new SuspendTaskLambda(dragScope, this, orientation, null, 6), continuation);
            // The suspension marker is passed back unchanged so that the caller suspends until the
            // drag block has finished.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onStart(long offset) {
        if (this.attached && !ArrayUtils.areEqual(this.startAnchor, DragDefaults.StartDrag)) {
            // The task is launched in the node's coroutine scope and is not awaited, so onStart
            // returns at once.
            BuildersKt.launch(coroutineScope(), null, new DragStartTask(this, offset, null), 1);
        }
    }

    @Override
    public final void onEnd(FlingInfo flingInfo) {
        if (this.attached && !ArrayUtils.areEqual(this.endAnchor, DragDefaults.EndDrag)) {
            Orientation orientation = this.orientation;
            if (orientation != null) {
                BuildersKt.launch(coroutineScope(), null, new SuspendTaskLambda(this, flingInfo, orientation, null, 7), 1);
            }
        }
    }

    @Override
    public final boolean isInteractive() {
        return this.interactive;
    }

    public AnimatedStateNode(Function1 function1, boolean enabled, CacheLoader cacheLoader, Orientation orientation) {
        super(function1, enabled, cacheLoader, orientation);
    }
}
