/*
 * Ties touch handling and state reads to the single TouchTarget in
 * CompositionKeyGenerator.touchTarget. handleTouch accepts only that target. provideState checks
 * that ScopeProvider.currentTarget is that target before returning the view model's current state
 * flow value. viewModel must be set first.
 */
package unnamed;

public final class ProviderStateBinding extends FocusUtils {

    public ViewModelHolder viewModel;

    @Override
    public final boolean handleTouch(TouchTarget touchTarget) {
        viewModel.getClass();
        return touchTarget == CompositionKeyGenerator.touchTarget;
    }

    @Override
    public final Object provideState() {
        TouchTarget touchTarget = ScopeProvider.currentTarget;
        viewModel.getClass();
        if (touchTarget != CompositionKeyGenerator.touchTarget) {
            CheckErrors.failCheck("Check failed.");
        }
        return viewModel.stateFlow.getValue();
    }
}
