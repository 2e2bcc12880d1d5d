/*
 * When invoked, writes the stored int into the target's state and then disables the target, in
 * that order, and returns Unit.
 */
package unnamed;

public final class SetupLambda implements NoArgAction {
    public final ComposeHost target;
    public final int value;

    public SetupLambda(ComposeHost target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int value = this.value;
        ComposeHost target = this.target;
        target.setState(value);
        target.setEnabled(false);
        return Unit.INSTANCE;
    }
}
