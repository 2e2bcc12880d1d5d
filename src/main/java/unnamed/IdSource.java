/*
 * Holds a single static atomic counter, seeded with 42, that any code can read or advance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdSource {
    public static final AtomicLong idCounter = new AtomicLong(42L);
}
