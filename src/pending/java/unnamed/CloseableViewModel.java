/*
 * Holds closeables for a view model, keyed or not. When clear$lifecycle_viewmodel runs it closes
 * them all once and then calls the onCleared hook that subclasses override. Access to the stored
 * closeables is guarded by the registry's lock.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableViewModel {

    public final CloseableRegistry closeables = new CloseableRegistry();

    public final void addCloseable(String str, AutoCloseable autoCloseable) {
        CloseableRegistry registry = this.closeables;
        if (registry != null) {
            // After clearing, a newly added closeable is closed at once instead of being stored.
            if (registry.cleared) {
                CloseableRegistry.closeWithRuntimeException(autoCloseable);
                return;
            }
            AutoCloseable autoCloseable2;
            synchronized (registry.lock) {
                // Putting a closeable under an existing key replaces the old one, which is then
                // closed outside the lock.
                autoCloseable2 = (AutoCloseable) registry.keyToCloseables.put(str, autoCloseable);
            }
            CloseableRegistry.closeWithRuntimeException(autoCloseable2);
        }
    }

    public final void clear$lifecycle_viewmodel() {
        CloseableRegistry registry = this.closeables;
        if (registry != null && !registry.cleared) {
            // The cleared flag makes the closing run only once, but onCleared is still called on
            // every call.
            registry.cleared = true;
            synchronized (registry.lock) {
                for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) registry.keyToCloseables.values()) {
                    CloseableRegistry.closeWithRuntimeException(autoCloseable);
                }
                Iterator iterator = registry.closeables.iterator();
                while (iterator.hasNext()) {
                    CloseableRegistry.closeWithRuntimeException((AutoCloseable) iterator.next());
                }
                registry.closeables.clear();
            }
        }
        this.onCleared();
    }

    public final <T extends AutoCloseable> T getCloseable(String key) {
        AutoCloseable result;
        CloseableRegistry registry = this.closeables;
        if (registry != null) {
            synchronized (registry.lock) {
                result = (AutoCloseable) registry.keyToCloseables.get(key);
            }
        } else {
            result = null;
        }
        // The cast is unchecked: a stored closeable of another type fails only when the caller
        // uses the result as T.
        return (T) result;
    }

    public void onCleared() {
    }
}
