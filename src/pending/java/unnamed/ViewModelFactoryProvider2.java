/*
 * Supplies the view-model factory for a fragment. It resolves the held owner and uses that owner's
 * default factory when the owner provides one, otherwise the fragment's default factory. Both
 * switch branches run the same steps, so kind does not change the result.
 */
package unnamed;

public final class ViewModelFactoryProvider2 implements NoArgAction {
    public final int kind;
    public final FragmentRef fragment;
    public final ContentUriHolder lazyViewModel;

    public ViewModelFactoryProvider2(FragmentRef fragmentRef, ContentUriHolder lazyOwner, int type) {
        this.kind = type;
        this.fragment = fragmentRef;
        this.lazyViewModel = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelFactory factory;
        switch (this.kind) {

            default: {
                FragmentRef fragment = this.fragment;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyViewModel.getValue();
                DefaultFactoryOwner factoryOwner = owner instanceof DefaultFactoryOwner ? (DefaultFactoryOwner) owner : null;
                // Falls back to the fragment when the owner is not a DefaultFactoryOwner or
                // returns a null factory.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                return factory;
            }

            case 0: {
                FragmentRef fragment = this.fragment;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyViewModel.getValue();
                DefaultFactoryOwner factoryOwner = owner instanceof DefaultFactoryOwner ? (DefaultFactoryOwner) owner : null;
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                return factory;
            }

        }
    }
}
