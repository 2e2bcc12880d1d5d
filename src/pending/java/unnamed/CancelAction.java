/*
 * Adapts a Canceller into an action whose onCancel forwards to the canceller's cancel method.
 */
package unnamed;

public final class CancelAction extends AbstractAction {
    public final Canceller canceller;

    @Override
    public final void onCancel() {
        Canceller canceller = this.canceller;
        canceller.cancel();
    }

    public CancelAction(Canceller canceller) {
        this.canceller = canceller;
    }
}
