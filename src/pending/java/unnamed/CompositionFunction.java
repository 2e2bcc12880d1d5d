/*
 * Produces a Modifier during composition in one of two modes fixed by the constructor, taking the
 * composer from the second argument. Mode 0 animates a FloatValue through
 * AppHelpersKt.animateSelectionColor and turns its amount into a SizeModifier. Mode 1 builds an
 * anchored draggable modifier from a DragStateHolder, keeping three helper objects through the
 * composer's K and g0 calls. Each mode brackets its work between composer.W with its own key and
 * composer.p(false).
 */
package unnamed;

public final class CompositionFunction implements pm1 {
    public final int mode;
    public final Object captured;
    public final boolean flag;
    public final n43 scope;

    public CompositionFunction(ps0 captured, n43 scope, boolean flag) {
        this.mode = 0;
        this.flag = flag;
        this.scope = scope;
        this.captured = captured;
    }

    @Override
    public final Object d(Object modifiable, Object composer, Object value) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                Composer composer1 = (Composer)composer;
                ((Number)value).intValue();
                composer1.W(1398930845);
                // Passes flag, scope and the captured ps0 to the animation together with the fixed
                // values 2.0 and 1.0, and reads the current value at once.
                FloatValue animatedValue = (FloatValue)AppHelpersKt.animateSelectionColor(
                    this.flag, this.scope, (ps0)this.captured, 2.0f, 1.0f, composer1, 0
                ).getValue();
                Modifier modifier = c00.q(EmptyModifier.INSTANCE, new SizeModifier(animatedValue.amount, animatedValue, 5));
                composer1.p(false);
                return modifier;
            }
            default: {
                DragStateHolder stateMachine = (DragStateHolder)this.captured;
                LazyValue scrollState = stateMachine.orientationState;
                Composer composer2 = (Composer)composer;
                ((Number)value).intValue();
                composer2.W(-2137546592);
                boolean rtl = composer2.j(LocalsHolder.layoutDirection) == LayoutDirection.Rtl;
                // This flag is false only for a horizontal orientation under right-to-left layout.
                // Horizontal with Rtl gives false; horizontal with Ltr, or any vertical
                // orientation, gives true.
                boolean vertical = (((Orientation) scrollState.getValue()) == Orientation.Vertical) || !rtl;
                boolean changed = composer2.f(stateMachine);
                Object remembered = composer2.K();
                // The IndexedLambda is rebuilt and stored with g0 when f reports that the state
                // holder changed, or when K returns the empty marker.
                if (changed || remembered == EmptyValueHolder.empty) {
                    remembered = new IndexedLambda(11, stateMachine);
                    composer2.g0(remembered);
                }
                ObservableState scrollingState = UiHelpers3.rememberState((am1) remembered, composer2);
                Object stateAdapter = composer2.K();
                // Checked only against the empty marker, so this adapter is built once and kept
                // even when the state holder changes.
                if (stateAdapter == EmptyValueHolder.empty) {
                    stateAdapter = new ScrollInteractionState(new ComposeLambdaCallback(scrollingState, 10));
                    composer2.g0(stateAdapter);
                }
                StateAdapter adapter = (StateAdapter)stateAdapter;
                boolean changedAdapter = composer2.f(adapter);
                boolean changedMachine = composer2.f(stateMachine);
                Object flagState = composer2.K();
                // Rebuilt when either the adapter or the state holder changes, so the
                // DelegatingFlagState wraps the current pair.
                if (changedAdapter || changedMachine || flagState == EmptyValueHolder.empty) {
                    flagState = new DelegatingFlagState(adapter, stateMachine);
                    composer2.g0(flagState);
                }
                boolean flagEnabled;
                // Enabled only when flag is set and offset is nonzero; for example, flag true with
                // offset 0.0 still gives false.
                if (!(this.flag && stateMachine.offset.floatValue() != 0.0F)) {
                    flagEnabled = false;
                } else {
                    flagEnabled = true;
                }
                Modifier modifier = TimeMeasureUtils.createAnchoredDraggable(
                    (DelegatingFlagState)flagState,
                    (Orientation) scrollState.getValue(),
                    flagEnabled,
                    vertical,
                    this.scope
                );
                composer2.p(false);
                return modifier;
            }
        }
    }

    /**
     * Mode 1 constructor; captured must be a DragStateHolder because mode 1 casts it back to that
     * type.
     */
    public CompositionFunction(DragStateHolder captured, boolean flag, n43 scope) {
        this.mode = 1;
        this.captured = captured;
        this.flag = flag;
        this.scope = scope;
    }
}
