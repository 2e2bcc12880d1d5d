/*
 * No-argument action over a StateOwner, chosen by action: 0 refreshes the owner, 1 wraps its
 * offset in a LongPair, and any other value returns its current layout's root position as a
 * LongPair.
 */
package unnamed;

public final class DispatchingFunction0 implements NoArgAction {
    public final int action;
    public final StateOwner owner;

    public DispatchingFunction0(StateOwner owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        StateOwner owner = this.owner;
        switch (action) {
            case 0:
                owner.refresh();
                return lh5.a;
            case 1:
                return new LongPair(owner.offset);
            default:
                PositionedLayout layout = (PositionedLayout) owner.coordinates.getValue();
                // Both packed halves are NaN: no position known.
                long position = 9205357640488583168L;
                if (layout != null) {
                    // With a layout present, the packed position 0 is converted through
                    // toRootPosition.
                    position = layout.toRootPosition(0);
                }
                return new LongPair(position);
        }
    }
}
