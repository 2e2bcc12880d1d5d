package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Gives each lock name one shared ReentrantLock, plus an optional tracer for that name.
 */
public final class NamedLockHandle {

    public final ReentrantLock lock;
    public final TaskHost tracer;

    public static final EmptyComposableMarker mutex = new EmptyComposableMarker(14);
    /**
     * Shared by all instances and only read or written while holding mutex, since LinkedHashMap
     * does not synchronize itself.
     */
    public static final LinkedHashMap locks = new LinkedHashMap();

    public NamedLockHandle(String lockName,
            boolean useTracing) {
        synchronized (mutex) {
            // Entries are only added here, so instances built with the same name share one
            // ReentrantLock for as long as the map holds it.
            final ReentrantLock lock = (ReentrantLock) locks.computeIfAbsent(
                    lockName,
                    k -> new ReentrantLock()
            );

            this.lock = lock;
            // tracer is null whenever useTracing is false.
            this.tracer = useTracing ? new TaskHost(lockName) : null;
        }
    }


}
