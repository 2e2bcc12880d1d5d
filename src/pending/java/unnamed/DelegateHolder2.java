/*
 * Holder that keeps the one g3 delegate passed in at construction.
 */
package unnamed;

public final class DelegateHolder2 {
    public final g3 delegate;

    public DelegateHolder2(g3 delegate) {
        this.delegate = delegate;
    }
}
