package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pairs an atomic reference, which starts as null, with its own ReferenceLock. Every holder gets a
 * fresh lock.
 */
public final class ReferenceHolder {
    public final AtomicReference<Object> reference = new AtomicReference<>(null);
    public final ReferenceLock lock = new ReferenceLock();
}
