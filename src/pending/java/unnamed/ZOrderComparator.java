/*
 * Orders views by their layout params: unpinned views come before pinned ones, and views with the
 * same pinned value are sorted by ascending order.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class ZOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        View view = (View) obj;
        View view2 = (View) obj2;
        ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
        ChildLayoutParams params2 = (ChildLayoutParams) view2.getLayoutParams();
        boolean pinned = params.pinned;
        boolean pinned2 = params2.pinned;
        if (pinned != pinned2) {
            // A pinned view sorts after an unpinned one regardless of order.
            return pinned ? 1 : -1;
        }
        return params.order - params2.order;
    }
}
