/*
 * Suspend lambda used in two ways, chosen by mode: as a pointer-input block that follows one
 * pressed pointer, or as a sequence builder that walks a view hierarchy.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * In mode 0 keeps [PointerTracker] on a pressed pointer until none is pressed;
 * otherwise yields the view and then all of its descendants.
 */
class ViewTreeWalker(val target: Any, val mode: Int) : suspend (Any) -> Unit {

    override suspend fun invoke(p1: Any) {

        if(mode==0)
        {
            val p0 = target as PointerTracker
            val scope = p1 as PointerScope
            val down = PointerGestures.awaitDown(scope, 2)
            p0.activePointerId = down.id
            p0.position = down.position
            while (true) {
                val event = scope.awaitEvent(PointerPass.Main)
                val a = event.changes.filter { it.pressed }
                // Stays with the tracked pointer while it is pressed, otherwise hands tracking to
                // the first pressed pointer, so lifting one of two fingers keeps the position
                // live.
                val n = a.firstOrNull { PointerIds.same(it.id, p0.activePointerId) }
                    ?: a.firstOrNull()
                if (n != null) {
                    p0.activePointerId = n.id
                    p0.position = n.position
                }
                if (a.isEmpty()) {
                    p0.activePointerId = -1L
                    break
                }
            }
        }
        else
        {
            val f = target as View
            val g = p1 as SequenceBuilder

            g.yieldItem(f)
            if (f is ViewGroup) {
                // Descendants come from ViewTreeIterator over the group's children; a plain view
                // yields only itself.
                g.yieldAll(ViewTreeIterator(ViewGroups.childIterator(f)))
            }
        }
    }
}
