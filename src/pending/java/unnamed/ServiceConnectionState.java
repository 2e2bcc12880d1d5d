/*
 * Mutable record for one service component. It holds a bound flag, a callback, a queue of pending
 * entries and an attempt counter, and it starts unbound with an empty queue and zero attempts.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState
{
    public final ComponentName component;
    public boolean bound;
    public ServiceCallback callback;
    public final ArrayDeque pending;
    public int attempts;

    public ServiceConnectionState(ComponentName componentName)
    {
        this.bound = false;
        this .pending = new ArrayDeque();
        this.attempts = 0;
        this.component = componentName;
    }
}
