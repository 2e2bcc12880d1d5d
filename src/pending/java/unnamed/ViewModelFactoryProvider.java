/*
 * Supplies a ViewModel provider factory when invoked. It reads the owner from ownerLazy and uses
 * that owner's default factory if it offers one; otherwise it falls back to the fragment's own
 * default factory. Every kind runs the same steps.
 */
package unnamed;

public final class ViewModelFactoryProvider implements NoArgAction {
    public final int kind;
    public final OwnerFragment fragment;
    public final ContentUriHolder ownerLazy;

    public ViewModelFactoryProvider(OwnerFragment ownerFragment, ContentUriHolder ownerHolder, int i) {
        this.kind = i;
        this.fragment = ownerFragment;
        this.ownerLazy = ownerHolder;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.q hostFragment = this.fragment;
        HasDefaultFactory hasDefaultFactory = null;
        ContentUriHolder ownerHolder = this.ownerLazy;
        switch (this.kind) {
            case 0:
                // An owner that does not implement HasDefaultFactory leaves hasDefaultFactory
                // null, which leads to the fragment's factory.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerHolder.getValue();
                if (owner instanceof HasDefaultFactory) {
                    hasDefaultFactory = (HasDefaultFactory) owner;
                }
                ViewModelProviderFactory factory = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelProviderFactory() : null;
                // A null factory from the owner also falls back to the hosting fragment's default
                // factory.
                if (factory == null) {
                    factory = hostFragment.getDefaultViewModelProviderFactory();
                }
                return factory;
            default:
                // The default branch repeats the kind 0 lookup step for step, so every kind
                // returns the same factory.
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ownerHolder.getValue();
                if (owner2 instanceof HasDefaultFactory) {
                    hasDefaultFactory = (HasDefaultFactory) owner2;
                }
                ViewModelProviderFactory factory2 = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelProviderFactory() : null;
                if (factory2 == null) {
                    factory2 = hostFragment.getDefaultViewModelProviderFactory();
                }
                return factory2;
        }
    }
}
