/*
 * View model that keeps the latest state holder it is told about in a lazily created value, and
 * starts an init action with itself once constructed.
 */
package unnamed;

public final class StateHolderViewModel extends ViewModelBase
        implements StateHolder, StateListener {

    public Function2 source;
    public final LazyValue state;

    public StateHolderViewModel(Function2 source) {
        this.source = source;
        this.state = new LazyValue(null, CoroutineKeys.STATE_KEY);
        // state is already assigned when this object is passed to InitAction.
        this.launchInit(Initializers.wrap(new InitAction(7, this)));
    }

    @Override
    public void onStateChanged(NodeCoordinator stateHolder) {
        // Each call replaces the stored holder with the newest one.
        state.setValue(stateHolder);
    }
}
