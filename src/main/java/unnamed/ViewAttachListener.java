/*
 * Declares paired callbacks that receive the view when it attaches and when it detaches.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener {

	void onAttached(View view);

	void onDetached(View view);
}
