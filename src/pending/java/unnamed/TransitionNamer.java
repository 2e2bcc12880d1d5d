/*
 * Runnable that assigns transition names in pairs: for each index below count, it gives the source
 * view its source name and the target view its target name.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNamer implements Runnable {
    public final int count;
    public final ArrayList sourceViews;
    public final ArrayList sourceNames;
    public final ArrayList targetViews;
    public final ArrayList targetNames;

    public TransitionNamer(int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames) {
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int count = this.count;
        // count must not exceed the size of any of the four lists, or get throws
        // IndexOutOfBoundsException.
        for (int index = 0; index < count; index++) {
            View view = (View) this.sourceViews.get(index);
            String name = (String) this.sourceNames.get(index);
            // Reading the cache makes sure its holder class is initialised.
            WeakHashMap weakHashMap = ViewCompatCache.viewMap;
            view.setTransitionName(name);
            ((View) this.targetViews.get(index)).setTransitionName((String) this.targetNames.get(index));
        }
    }
}
