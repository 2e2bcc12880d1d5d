/*
 * Boolean predicate over an Arranger's two values, chosen by kind. Kind 0 is true when first is
 * strictly below second. Any other kind is true when first is strictly above zero.
 */
package unnamed;

public final class PredicateProvider implements NoArgAction {
    public final int kind;

    public final Arranger state;

    public PredicateProvider(Arranger state2, int i) {
        this.kind = i;
        this.state = state2;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        Arranger animationState = state;
        switch (this.kind) {
            case 0:
                // Equal values give false.
                if (animationState.first.value() < animationState.second.value()) {
                    z = true;
                }
                return z;
            default:
                if (animationState.first.value() > 0.0f) {
                    z = true;
                }
                return z;
        }
    }
}
