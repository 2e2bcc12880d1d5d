/*
 * Wraps a fragment as a no-argument action that returns the fragment's hosting activity; both
 * branches of the kind switch call requireActivity.
 */
package unnamed;

public final class ActivityProvider implements NoArgAction {
    public final FragmentProvider fragment;
    public final int kind;
    public ActivityProvider(FragmentProvider fragmentProvider, int i) {
        this.kind = i;
        this.fragment = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                return fragment.requireActivity();
            }
            default: {
                return fragment.requireActivity();
            }
        }
    }
}
