/*
 * FlagState wrapper that combines two sources. The first and second flags come from derived states
 * built from the arranger at construction. The delegate flag, transform and resolve forward
 * unchanged to the wrapped FlagState.
 */
package unnamed;

public final class DelegatingFlagState implements FlagState {
    public final FlagState delegate;
    public final DerivedState firstFlag;
    public final DerivedState secondFlag;

    public DelegatingFlagState(FlagState delegate, Arranger arranger) {
        this.delegate = delegate;
        // PredicateProvider index 0 backs the first flag and index 1 the second. Both states are
        // created once, and each getter reads the current value and unboxes it, so a null value
        // would throw.
        this.firstFlag = UiHelpers3.createScope(new PredicateProvider(arranger, 0));
        this.secondFlag = UiHelpers3.createScope(new PredicateProvider(arranger, 1));
    }

    @Override
    public final boolean isSecondFlag() {
        return (Boolean) this.secondFlag.getValue();
    }

    @Override
    public final boolean isDelegateFlag() {
        return this.delegate.isDelegateFlag();
    }

    @Override
    public final boolean isFirstFlag() {
        return (Boolean) this.firstFlag.getValue();
    }

    @Override
    public final float transform(float fraction) {
        return this.delegate.transform(fraction);
    }

    @Override
    public final Object resolve(input priority, Function2 block, CoroutineContinuation continuation) {
        return this.delegate.resolve(priority, block, continuation);
    }
}
