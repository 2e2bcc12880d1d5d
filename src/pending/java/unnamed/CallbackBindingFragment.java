/*
 * Registers its single callback with the registry in K0 and clears it with null in L0, so the
 * registry holds the callback only between those two calls.
 */
package unnamed;

public final class CallbackBindingFragment extends BoundFragment {
    public ListenerHost registry;

    public final DispatchLambda2 callback;

    public CallbackBindingFragment(ListenerHost registry) {
        this.registry = registry;
        // The callback is built once, so each K0 call registers the same instance.
        this.callback = new DispatchLambda2(20, this);
    }

    @Override
    public final void K0() {
        this.registry.setCallback(this.callback);
    }

    @Override
    public final void L0() {
        this.registry.setCallback(null);
    }
}
