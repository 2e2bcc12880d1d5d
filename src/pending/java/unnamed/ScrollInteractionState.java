/*
 * Scrollable state that turns raw deltas into results through a supplied function. It runs scroll
 * blocks inside a coroutine scope and keeps dragged, pressed and focused flags as observable state
 * values, all starting false.
 */
package unnamed;

public final class ScrollInteractionState implements ScrollableStateContract {

    public ScrollInteractionState(Function1 transform) {
        this.floatFunction = transform;
        this.scrollAdapter = new ScrollScopeImpl(this);
        this.interactionSource = new MutationMutex();
        this.isDragged = UiHelpers3.mutableStateOf(false);
        this.isPressed = UiHelpers3.mutableStateOf(false);
        this.isFocused = UiHelpers3.mutableStateOf(false);
    }

    @Override
    public final boolean isScrollInProgress() {
        // Only the dragged flag counts as scrolling; pressed and focused do not.
        return (Boolean) this.isDragged.getValue();
    }

    @Override
    public final float dispatchRawDelta(float value) {
        // The function's result for value, unboxed from Number, is returned as is.
        return ((Number) this.floatFunction.invoke(value)).floatValue();
    }

    @Override
    public final Object scroll(MutationPriority priority, Function2 block, Continuation continuation) {
        Object result = CoreUtils.coroutineScope(new TagEditorCoroutine(this, priority, block, null, 19), continuation);
        // The suspension marker is passed through so the caller suspends; otherwise the block's
        // result is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Function1 floatFunction;
    public final ScrollScopeImpl scrollAdapter;
    public final MutationMutex interactionSource;
    public final LazyValue isDragged;
    public final LazyValue isPressed;
    public final LazyValue isFocused;
}
