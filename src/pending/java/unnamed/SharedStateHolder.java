/*
 * Holds one AtomicReference shared process-wide, starting at ng3.w.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedStateHolder {
    public static final AtomicReference STATE;

    static {
        STATE = new AtomicReference(ng3.w);
    }
}
