/*
 * Searches a view tree for a view that handles an unhandled key event. Only views in listenerMap
 * are examined, children are tried from last to first, and the first non-null result from a child
 * is returned; otherwise the view's own listener list, stored in a view tag, is consulted.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import player.phonograph.plus.R;

public final class UnhandledKeyDispatcher {

    public WeakReference rootView;

    public static final ArrayList sharedListeners = new ArrayList();

    public WeakHashMap listenerMap;

    public SparseArray viewTags;

    public final View dispatchUnhandledKey(View v) {
        WeakHashMap map = this.listenerMap;
        // Views not registered in the map are skipped along with their whole subtree.
        if (map != null && map.containsKey(v)) {

            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                // Iterating from the last child tries the topmost-drawn child first.
                for (int index = group.getChildCount() - 1; index >= 0; index--) {
                    View child = dispatchUnhandledKey(group.getChildAt(index));
                    if (child != null) {
                        return child;
                    }
                }
            }

            ArrayList listeners = (ArrayList) v.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                int index = listeners.size() - 1;
                if (index >= 0) {
                    listeners.get(index).getClass();
                    ListenerCasts.fail();
                }
            }
        }

        return null;
    }
}
