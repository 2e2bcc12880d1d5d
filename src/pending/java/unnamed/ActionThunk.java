/*
 * Adapts a one-argument function and a fixed int into a no-argument action.
 */
package unnamed;

public final class ActionThunk implements NoArgAction {
    public final Function1 action;
    public final int mode;
    public final int state;

    public ActionThunk(Function1 action, int state, int mode) {
        super();
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    /**
     * Both modes call the function with the stored state and return Unit, e.g. state 3 always
     * invokes action(3), whatever the mode.
     */
    @Override
    public final Object invoke() {
        int mode = this.mode;
        Function1 action = this.action;
        switch(mode) {
            case 0: {
                action.invoke(this.state);
                return Unit.INSTANCE;
            }
            default: {
                action.invoke(this.state);
                return Unit.INSTANCE;
            }
        }
    }
}
