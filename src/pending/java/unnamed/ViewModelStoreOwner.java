/*
 * Anything that can hand out its ViewModelStore through a single getter.
 */
package unnamed;

public interface ViewModelStoreOwner
{
    ViewModelStore getViewModelStore();
}
