package unnamed;

public final class HomeViewModel extends CloseableViewModel {

    public final LazyValue homeRoute = UiHelpers3.createMutableState("home"); 
    /**
     * currentRoute is the same object as homeRoute, not separate state.
     */
    public final LazyValue currentRoute = this.homeRoute;
}
