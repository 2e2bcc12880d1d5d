/*
 * Marks an input node's pointer state as inactive with the stored offsets, then passes that state
 * to the listener if there is one.
 */
package unnamed;

public final class StateUpdateAction implements NoArgAction {
    public final BooleanStateProvider animationSpec;
    public final long offsetX;
    public final long offsetY;
    public final InputNode state;

    public StateUpdateAction(InputNode state, long offsetX, long offsetY, BooleanStateProvider animationSpec) {
        super();
        this.state = state;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Object invoke() {
        InputNode state = this.state;
        state.pointerState().active = false;
        state.pointerState().offsetX = this.offsetX;
        state.pointerState().offsetY = this.offsetY;
        // The fields are written first so the listener sees the new offsets; when there is no
        // listener, nothing more happens.
        OneArgAction callback = this.animationSpec.viewModel.getListener();
        if(callback != null) {
            callback.invoke(state.pointerState());
        }

        return Unit.INSTANCE;
    }
}
