/*
 * Two-argument function that, when called with a Composer, renders one of two composables picked
 * by mode, passing along the stored arguments and change flags.
 */
package unnamed;

public final class ParameterizedAction extends Lambda implements Function2 {
    public final int mode;
    public final Object action;
    public final Marker config;
    public final int changed;

    public ParameterizedAction(Object action, Marker config, int changed, int mode) {
        super(2);
        this.mode = mode;
        this.action = action;
        this.config = config;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int changed = this.changed;
        Marker config = this.config;
        Object action = this.action;
        Unit unit = Unit.INSTANCE;
        Composer currentComposer = (Composer)composer;
        ((Number)changedFlags).intValue();
        // Both branches set bit 0 of the stored flags, e.g. changed 6 becomes 7, and mode 0 also
        // passes the result through FloatLerp.mergeFlags; action and config must have the types
        // that the chosen composable casts to.
        switch(this.mode) {
            case 0: {
                ActionComposables.ActionItem(((ActionModel)action), ((NoArgAction)config), currentComposer, FloatLerp.mergeFlags(changed | 1));
                return unit;
            }
            default: {
                AppUtils.ProvideThemedContent(((ThemeConfig)action), ((ContentBlock)config), currentComposer, (changed | 1));
                return unit;
            }
        }
    }
}
