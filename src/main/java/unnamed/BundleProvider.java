package unnamed;

import android.os.Bundle;

// A provider of bundle.
public interface BundleProvider {
    /**
     * Implementers decide what the returned Bundle holds.
     */
    Bundle toBundle();
}
