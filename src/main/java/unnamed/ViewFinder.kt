package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

/**
 * View lookup for hand-written view bindings.
 */
object ViewFinder {

    /**
     * The view with [id] inside one of the direct children of [root] (a child itself included),
     * or null; [root] itself is not matched.
     */
    @JvmStatic
    fun findChildViewById(root: View, @IdRes id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
