/*
 * A modifier node that passes pointer input and cancellation to an inner node built at
 * construction. It also records whether it has focus and reports fixed padding.
 */
package unnamed;

public final class SizedLayoutNode extends BaseNode implements PointerInputModifier, FocusEventModifier, CancelPointerModifier {

    public NoArgAction modelState;
    public final PointerInputNode delegate;
    public boolean hasFocus;

    public SizedLayoutNode(NoArgAction noArgAction) {
        super();
        this.modelState = noArgAction;

        int i = 6;
        Object object = this;

        // NodeLambda receives this node and the tag 6.
        PointerInputNode pointerInputNode = PointerInputFactory.create(new NodeLambda(i, object));
        attachDelegate(pointerInputNode);
        this.delegate = pointerInputNode;
    }

    @Override
    public final long getPadding() {
        ArrayHolder arrayHolder = ArrayUtils.INSTANCE;
        // Requires this node to be attached to a layout node, whose density converts the sizes.
        LayoutNode layoutNode = ArrayUtils.requireLayoutNode(this);
        MeasureScope measureScope = layoutNode.density;

        arrayHolder.getClass();

        int i = Constants.DEFAULT;

        // The four values 10, 40, 10 and 40 are rounded to pixels and packed into one long.
        int i4 = measureScope.roundToPx(10.0f);
        int i5 = measureScope.roundToPx(40.0f);
        int i6 = measureScope.roundToPx(10.0f);
        int i2 = measureScope.roundToPx(40.0f);

        return CompositeCallback.packFields(i4, i5, i6, i2);
    }

    @Override
    public void onPointerEvent(Selection selection, PointerPass pass, long size) {
        delegate.onPointerEvent(selection, pass, size);
    }

    @Override
    public void onFocusEvent(FocusState focusState) {
        // Only the latest focus state is kept.
        hasFocus = focusState.isFocused();
    }

    @Override
    public void dispatchCancelChanges() {
        delegate.dispatchCancelChanges();
    }
}
