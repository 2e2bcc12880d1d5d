/*
 * Broadcasts adapter data changes to the registered observers, casting each to
 * AdapterDataObserver. Each notify method walks the list from last to first. Observers registered
 * later therefore hear of a change first, and one that removes itself during its callback does not
 * shift the indices still to be visited.
 */
package unnamed;

import android.database.Observable;

public final class AdapterDataObservable extends Observable {
    /**
     * True when at least one observer is registered.
     */
    public final boolean isAnyObserverRegistered() {
        return !mObservers.isEmpty();
    }

    public final void onChanged() {
        int size = mObservers.size();
        for (int i = size - 1; i >= 0; i--) {
            ((AdapterDataObserver)mObservers.get(i)).onChanged();
        }
    }

    /**
     * Forwards both ints unchanged to each observer's onItemRangeChanged.
     */
    public final void notifyItemRangeChanged(int i, int i1) {
        int j = mObservers.size();
        for (int k = j - 1; k >= 0; k--) {
            ((AdapterDataObserver)mObservers.get(k)).onItemRangeChanged(i, i1);
        }
    }

    /**
     * The extra obj is passed through as is, including null.
     */
    public final void notifyItemRangeChanged(int i, int i1, Object obj) {
        int j = mObservers.size();
        for (int k = j - 1; k >= 0; k--) {
            ((AdapterDataObserver)mObservers.get(k)).onItemRangeChanged(i, i1, obj);
        }
    }

    public final void notifyItemRangeInserted(int i, int i1) {
        int j = mObservers.size();
        for (int k = j - 1; k >= 0; k--) {
            ((AdapterDataObserver)mObservers.get(k)).onItemRangeInserted(i, i1);
        }
    }

    public final void notifyItemRangeRemoved(int i, int i1) {
        int j = mObservers.size();
        for (int k = j - 1; k >= 0; k--) {
            ((AdapterDataObserver)mObservers.get(k)).onItemRangeRemoved(i, i1);
        }
    }

    public final void notifyStateRestorationPolicyChanged() {
        int i = mObservers.size();
        for (int j = i - 1; j >= 0; j--) {
            ((AdapterDataObserver)mObservers.get(j)).onStateRestorationPolicyChanged();
        }
    }
}
