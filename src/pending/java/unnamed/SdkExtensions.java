/*
 * Holds the constant VERSION_BASE, set to 0 in the static initializer, which also calls
 * SdkExtensionRegistry.getExtensionVersion for several extension numbers.
 */
package unnamed;

import android.os.Build;

public abstract class SdkExtensions {

    static {
        // public fields
        VERSION_BASE = 0;

        // Each registry call below runs only on API level 30 or higher.
        final int VERSION = Build.VERSION.SDK_INT;

        if (VERSION >= 30) {
            SdkExtensionRegistry.getExtensionVersion(30);
        }

        if (VERSION >= 30) {
            SdkExtensionRegistry.getExtensionVersion(31);
        }

        if (VERSION >= 30) {
            SdkExtensionRegistry.getExtensionVersion(33);
        }

        if (VERSION >= 30) {
            SdkExtensionRegistry.getExtensionVersion(1000000);
        }

    }

    public static final int VERSION_BASE;


}
