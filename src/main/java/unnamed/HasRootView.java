/*
 * Declares one accessor that returns an object's root View.
 */
package unnamed;

import android.view.View;

public interface HasRootView {
    View getRoot();
}
