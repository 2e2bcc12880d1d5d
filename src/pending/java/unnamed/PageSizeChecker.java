/*
 * Requires every attached page to use -1 for both width and height and fails otherwise. Detaching
 * does nothing.
 */
package unnamed;

import android.view.View;

public final class PageSizeChecker implements ChildAttachListener {
	@Override
	public final void onChildAttached(View view) {
		ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
		if (!(lp.width == -1 && lp.height == -1)) {
			Failures.fail("Pages must fill the whole ViewPager2 (use match_parent)");
		}
	}

	@Override
	public final void onChildDetached(View view) {
	}
}
