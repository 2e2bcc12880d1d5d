/*
 * Creates a view model by mode: 0 gives a FragmentManagerViewModel and any other mode a
 * PlainViewModel. The requested class is never read.
 */
package unnamed;

public final class ViewModelFactory2 implements ModelFactory {
    public final int mode;

    public ViewModelFactory2(int mode) {
        this.mode = mode;
    }

    @Override
    public final ScopedModel create(Class modelClass) {
        switch(this.mode) {
            case 0: {
                return new androidx.fragment.app.FragmentManagerViewModel(true);
            }
            default: {
                return new PlainViewModel();
            }
        }
    }
}
