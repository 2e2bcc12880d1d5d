/*
 * An event listener that forwards every payload and type unchanged to the wrapped target listener.
 */
package unnamed;

public final class DelegatingCallback implements EventListener {
    public final TargetListener delegate;

    public DelegatingCallback(TargetListener delegate) {
        this.delegate = delegate;
    }

    public final void onEvent(EventPayload payload, int type) {
        delegate.onEvent(payload, type);
    }
}
