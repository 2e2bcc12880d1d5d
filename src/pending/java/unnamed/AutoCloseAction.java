/*
 * Runs an action and then closes the handle it is given, unless an optional condition returns
 * false.
 */
package unnamed;

public final class AutoCloseAction implements OneArgAction {
    public final int mode;
    public final NoArgAction action;
    public final NoArgAction condition;

    public AutoCloseAction(NoArgAction action, NoArgAction condition, int mode) {
        this.mode = mode;
        this.action = action;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit result = Unit.INSTANCE;
        // without a condition the handle is always closed
        boolean closeByDefault = true;
        CloseableHandle handle = (CloseableHandle)arg;
        // Both branches run the same steps, so mode does not change the result.
        switch(this.mode) {
            case 0: {
                this.action.invoke();
                // The condition is called only after the action, and its result is cast to Boolean
                // and unboxed.
                if((this.condition != null ? ((Boolean)this.condition.invoke()).booleanValue() : closeByDefault)) {
                    handle.close();
                }

                return result;
            }
            default: {
                this.action.invoke();
                if((this.condition != null ? ((Boolean)this.condition.invoke()).booleanValue() : closeByDefault)) {
                    handle.close();
                }

                return result;
            }
        }
    }
}
