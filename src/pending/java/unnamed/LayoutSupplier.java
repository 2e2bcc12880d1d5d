/*
 * Returns one object from owner.state, chosen by kind: 1 gives textLayout, 2 gives layoutInfo, and
 * 0 or any other value gives coordinates. Each result is cast to the matching layout type, so a
 * field holding another type throws ClassCastException.
 */
package unnamed;

public final class LayoutSupplier implements Producer {
    public final int kind;
    public final TextLayoutHolder owner;

    public LayoutSupplier(TextLayoutHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TextLayoutHolder owner = this.owner;
        switch (kind) {
            case 0:
                return (AttachedLayout) owner.state.coordinates;
            case 1:
                return (TextLayoutData) owner.state.textLayout;
            case 2:
                return (MeasuredLayout) owner.state.layoutInfo;
            default:
                return (AttachedLayout) owner.state.coordinates;
        }
    }
}
