/*
 * A condition that holds exactly when the repository's current state reports itself active.
 * isSatisfied reads the repository on every call, so its answer follows the latest state rather
 * than a stored one.
 */
package unnamed;

public final class BooleanStateProvider implements StateCondition {
    public MeasureOutcome viewModel;
    public final StateSource repository;
    public final FloatTransform preferences;

    public BooleanStateProvider(MeasureOutcome measureResult, StateSource repository, FloatTransform preferenceUtil) {
        viewModel = measureResult;
        this.repository = repository;
        preferences = preferenceUtil;
    }

    @Override
    public final boolean isSatisfied() {
        return repository.current().isActive();
    }
}
