/*
 * Implements DelegateContract by holding the NoOpHandler it is given.
 */
package unnamed;

public final class DelegateHolder implements DelegateContract {
    public final NoOpHandler handler;

    public DelegateHolder(NoOpHandler noOpHandler) {
        this.handler = noOpHandler;
    }
}
