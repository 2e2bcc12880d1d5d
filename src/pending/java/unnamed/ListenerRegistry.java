/*
 * Keeps listeners in a copy-on-write list, plus a map from each listener to its binding.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final Runnable onEmpty;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final HashMap bindings = new HashMap<>();

    public ListenerRegistry(Runnable onEmpty) {
        this.onEmpty = onEmpty;
    }

    /**
     * Removal detaches the listener's binding token from its source if a binding exists, then runs
     * onEmpty on every call, whether or not listeners remain.
     */
    public final void removeListener(Listener listener) {
        this.listeners.remove(listener);
        Binding handle = (Binding) this.bindings.remove(listener);
        if (handle != null) {
            handle.source.detach(handle.token);
            handle.token = null;
        }

        this.onEmpty.run();
    }
}
