/*
 * Calls start, stop or release on each child group in vector order, recursing depth-first through
 * the whole tree.
 */
package unnamed;

import java.util.Vector;

public final class ChildGroup {

    /**
     * Must be non-null and must hold only ChildGroup objects; an empty vector ends the recursion.
     */
    public Vector children;

    public final void startAll() {
        for (ChildGroup group : (Vector<ChildGroup>) children) {
            group.startAll();
        }
    }

    public final void stopAll() {
        for (ChildGroup group : (Vector<ChildGroup>) children) {
            group.stopAll();
        }
    }

    public final void releaseAll() {
        for (ChildGroup group : (Vector<ChildGroup>) children) {
            group.releaseAll();
        }
    }

}
