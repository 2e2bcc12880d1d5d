package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pairs an atomic reference, which starts as null, with its own ReferenceLock. Every holder gets a
 * fresh lock.
 */
public final class ReferenceHolder {
    public final HeldReference initial;
    public HeldReference current;
    public final AtomicReference<Object> reference = new AtomicReference<>(null);
    public final ReferenceLock lock = new ReferenceLock();

    /**
     * current starts equal to initial, and only current can change afterwards.
     */
    public ReferenceHolder(HeldReference initial) {
        super();
        this.initial = initial;
        this.current = initial;
    }

    /**
     * For the atomic reference and its lock alone: initial and current stay null.
     */
    public ReferenceHolder() {
        this(null);
    }
}
