/*
 * Supplies a Bundle for saved state in one of two modes. Mode 1 registers itself under the
 * Restarter key and saves its collected class names, in insertion order and without duplicates, as
 * a string list under classes_to_restore. Mode 0 holds an activity, calls its getDelegate and
 * returns an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestartableStateProvider implements BundleProvider {

    public final int mode;
    /**
     * Holds a LinkedHashSet in mode 1 or the activity in mode 0; it is cast to match mode in
     * toBundle.
     */
    public final Object restoredClasses;

    public RestartableStateProvider(RegistryHost registry) {
        this.mode = 1;
        this.restoredClasses = new LinkedHashSet<>();
        // Registration happens inside the constructor, so the provider is reachable through the
        // registry as soon as it is built.
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle toBundle() {
        int mode = this.mode;
        Object restoredClasses = this.restoredClasses;
        switch (mode) {
            case 0: {
                Bundle bundle = new Bundle();
                ((CompatActivityBase) restoredClasses).getDelegate();
                return bundle;
            }
            default: {
                Bundle bundle = CommonHelpers.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                List classes = CollectionUtils.toList((LinkedHashSet) restoredClasses);
                bundle.putStringArrayList("classes_to_restore",
                        classes instanceof ArrayList ? (ArrayList) classes : new ArrayList<>(classes));
                return bundle;
            }
        }
    }

    public RestartableStateProvider(CompatActivityBase activity) {
        this.mode = 0;
        this.restoredClasses = activity;
    }
}
