/*
 * A state that is always ready and never pending, and that returns itself as its own typed view.
 */
package unnamed;

public final class AlwaysReadyState extends StateBase implements ReadyState {
    @Override
    public final boolean isPending() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final AlwaysReadyState self() {
        return this;
    }
}
