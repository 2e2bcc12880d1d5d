/*
 * Holds a drawer's draggable state, built once from an initial value and a confirmation callback,
 * along with a density field that must be assigned before getDensity is called.
 */
package unnamed;

public final class DrawerStateHolder {
    public final ValueUpdateState draggableState;
    public xt0 density;

    public DrawerStateHolder(SessionState2 initialValue, am1 confirmStateChange) {
        ThemedContent spec = DrawerSpecs.DEFAULT_SPEC;
        // DensityProvider and LambdaDispatch both receive this holder, and DEFAULT_SPEC supplies
        // the spec.
        this.draggableState = new ValueUpdateState(initialValue, new DensityProvider(this, 1), new LambdaDispatch(28, this), spec, confirmStateChange);
    }

    /**
     * Returns the density once assigned. While it is null, the helper is called with a prefixed
     * message, and the null return is reached only if that helper returns.
     */
    public final xt0 getDensity() {
        xt0 density = this.density;
        if (density != null) {
            return density;
        }
        WindowInsetsListener.throwIllegalArgumentWithPrefix(this, ") was not set. Did you use DrawerState with the Drawer composable?",
                "The density on DrawerState (");
        return null;
    }
}
