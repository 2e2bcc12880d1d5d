/*
 * Passes adapter change events to an ObservedAdapter held through weak references. These
 * references don't keep the adapter or the callback alive. Each event is dropped unless both
 * referents still exist. When the adapter says updates should be deferred, every event except the
 * payload variant becomes requestUpdate(false) on its updater. Otherwise the matching notify call
 * is made with the same arguments.
 */
package unnamed;

import java.lang.ref.WeakReference;

// Forwards change events only while both referenced adapters are still alive.
public final class WeakAdapterObserver extends AdapterChangeObserver {
    public final WeakReference<ObservedAdapter> adapterRef;
    /**
     * The callback is only checked for liveness and is never called.
     */
    public final WeakReference<androidx.recyclerview.widget.c> callbackRef;

    public WeakAdapterObserver(ObservedAdapter adapter, androidx.recyclerview.widget.c callback) {
        this.adapterRef = new WeakReference<>(adapter);
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void onChanged() {
        ObservedAdapter adapter = adapterRef.get();
        androidx.recyclerview.widget.c callback = callbackRef.get();
        if (adapter != null && callback != null) {
            // While deferring, the range arguments are not passed on; the updater is asked for a
            // full update instead.
            if (adapter.shouldDeferUpdates()) {
                AdapterUpdater updater = adapter.updater;
                // With no updater set, a deferred event is silently lost.
                if (updater != null) {
                    updater.requestUpdate(false);
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i3) {
        ObservedAdapter adapter = adapterRef.get();
        androidx.recyclerview.widget.c callback = callbackRef.get();
        if (adapter != null && callback != null) {
            if (adapter.shouldDeferUpdates()) {
                AdapterUpdater updater = adapter.updater;
                if (updater != null) {
                    updater.requestUpdate(false);
                }
            } else {
                adapter.notifyItemRangeChanged(i, i3);
            }
        }
    }

    /**
     * This payload variant never defers and always forwards straight to notifyItemRangeChanged.
     */
    @Override
    public final void onItemRangeChanged(int i, int i3, Object obj) {
        ObservedAdapter adapter = adapterRef.get();
        androidx.recyclerview.widget.c callback = callbackRef.get();
        if (adapter != null && callback != null) {
            adapter.notifyItemRangeChanged(i, i3, obj);
        }
    }

    @Override
    public final void onItemRangeInserted(int i, int i3) {
        ObservedAdapter adapter = adapterRef.get();
        androidx.recyclerview.widget.c callback = callbackRef.get();
        if (adapter != null && callback != null) {
            if (adapter.shouldDeferUpdates()) {
                AdapterUpdater updater = adapter.updater;
                if (updater != null) {
                    updater.requestUpdate(false);
                }
            } else {
                adapter.notifyItemRangeInserted(i, i3);
            }
        }
    }

    @Override
    public final void onItemRangeMoved(int i, int i3) {
        ObservedAdapter adapter = adapterRef.get();
        androidx.recyclerview.widget.c callback = callbackRef.get();
        if (adapter != null && callback != null) {
            if (adapter.shouldDeferUpdates()) {
                AdapterUpdater updater = adapter.updater;
                if (updater != null) {
                    updater.requestUpdate(false);
                }
            } else {
                // The two arguments are passed on as the from and to positions of a single item
                // move.
                adapter.notifyItemMoved(i, i3);
            }
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i3) {
        ObservedAdapter adapter = adapterRef.get();
        androidx.recyclerview.widget.c callback = callbackRef.get();
        if (adapter != null && callback != null) {
            if (adapter.shouldDeferUpdates()) {
                AdapterUpdater updater = adapter.updater;
                if (updater != null) {
                    updater.requestUpdate(false);
                }
            } else {
                adapter.notifyItemRangeRemoved(i, i3);
            }
        }
    }
}
