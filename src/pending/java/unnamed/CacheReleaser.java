/*
 * On close, removes the callback entry registered under the key from the owner's concurrent map.
 * When no entry exists, nothing happens, so closing twice has no further effect. Before removing,
 * it snapshots the container's trackers into an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheReleaser implements AutoCloseable {
    public final AppBarRef owner;
    public final String key;

    public CacheReleaser(String key, AppBarRef appBarRef) {
        this.key = key;
        this.owner = appBarRef;
    }

    @Override
    public final void close() {
        CallbackHolder callbackHolder = (CallbackHolder) this.owner.callbackHolder;
        // getClass() acts as a null check on the holder.
        callbackHolder.getClass();
        ConcurrentHashMap concurrentHashmapCallbacks = (ConcurrentHashMap) callbackHolder.callbacks;
        // The lookup uses this key, but the removal below uses the key stored in the found entry.
        Entry entry = (Entry) concurrentHashmapCallbacks.get(this.key);
        if (entry != null) {
            ContainerHolder container = (ContainerHolder) ((AppBarRef) callbackHolder.appBarRef).container;
            container.getClass();
            Tracker[] trackers = (Tracker[]) ((ConcurrentHashMap) container.trackerMap).values().toArray(new Tracker[0]);
            // nothing is collected from the trackers, so the list stays empty
            ArrayList arrayList = new ArrayList();
            for (Tracker tracker : trackers) {
            }
            Iterator iterator = arrayList.iterator();
            if (iterator.hasNext()) {
                throw MaterialPalette.castErrorFromNext(iterator);
            }
            concurrentHashmapCallbacks.remove(entry.key);
        }
    }
}
