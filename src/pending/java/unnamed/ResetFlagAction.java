/*
 * invoke sets flag j on the held em state to false and returns lh5.a. Case 0 and every other kind
 * do the same thing.
 */
package unnamed;

public final class ResetFlagAction implements NoArgAction {
    public final int kind;
    public final em state;

    public ResetFlagAction(em animationState, int switchingField) {
        this.kind = switchingField;
        this.state = animationState;
    }

    @Override
    public final Object invoke() {
        lh5 unit = lh5.a;
        em animationState = this.state;
        switch (this.kind) {
            case 0:
                animationState.j = false;
                return unit;
            default:
                animationState.j = false;
                return unit;
        }
    }
}
