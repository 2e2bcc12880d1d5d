/*
 * Single-method test that decides whether a given View matches.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean matches(View view);
}
