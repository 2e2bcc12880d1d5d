/*
 * Caches a draw result per node. The first draw after a reset runs the state's builder while
 * observing reads, then stores the result in the shared DrawState. Later draws reuse that result
 * until a detach, layout change, release, reset or remeasure clears it.
 */
package unnamed;

public final class DrawNode extends BoundFragment implements HasLayoutHook, LayoutScope, DrawModifier {
    public boolean drawn;
    public Function1 painter;
    public final DrawState state;

    public DrawNode(DrawState drawState, Function1 function1) {
        this.state = drawState;
        this.painter = function1;
        // Registers this node as the state's painter, so the node and its state point at each
        // other.
        drawState.painter = this;
    }

    @Override
    public final void onAttachNode() {
    }

    @Override
    public final void onDetachNode() {
        reset();
    }

    @Override
    public final void onLayoutChanged() {
        reset();
    }

    @Override
    public final void onRelease() {
        reset();
    }

    @Override
    public final void onResetNode() {
        reset();
    }

    @Override
    public final void onRemeasure() {
        reset();
    }

    public final void reset() {
        // Clearing both the flag and the cached value forces the next draw to rebuild the result.
        this.drawn = false;
        this.state.value = null;
        MaterialDefaults.resetNode(this);
    }

    @Override
    public final Density getDensity() {
        return ArrayUtils.getLayoutNode(this).density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return ArrayUtils.getLayoutNode(this).layoutDirection;
    }

    @Override
    public final long getSize() {
        return ListConverter.unpackSize(ArrayUtils.getCoordinatorFor(this, 4).measuredSize);
    }

    @Override
    public final void draw(DelegatingDrawScope delegatingDrawScope) {
        if (!this.drawn) {
            this.state.value = null;
            UiHelpersKt.observeReads(this, new DispatchLambda3(11, this, this.state));
            // The builder run above must store a value; if it does not, draw fails here instead of
            // invoking null.
            if (this.state.value == null) {
                throw ComposerInsertion.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        // The stored function runs on every draw, cached or freshly built, with the current scope.
        MultiTypeWrapper multiTypeWrapper = this.state.value;
        ((Function1) multiTypeWrapper.value).invoke(delegatingDrawScope);
    }
}
