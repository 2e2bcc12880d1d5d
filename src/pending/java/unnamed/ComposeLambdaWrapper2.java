/*
 * Adapts a two-argument invoke into host.Content(state, composer, flags) and returns Unit.
 */
package unnamed;

public final class ComposeLambdaWrapper2 implements Function2 {
    public final int mode;
    public final ComposeStateHolder host;
    public final NoArgAction state;

    /**
     * The constructor's i argument is not stored.
     */
    public ComposeLambdaWrapper2(ComposeStateHolder composeStateHolder, NoArgAction leadingContent, int i, int mode) {
        this.mode = mode;
        this.host = composeStateHolder;
        this.state = leadingContent;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // The flags passed on are always built from 7, whatever Integer the caller supplies.
        int i = 7;
        NoArgAction leadingContent = this.state;
        ComposeStateHolder composeStateHolder = this.host;
        // Both branches make the same call, so mode does not change the outcome.
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                composeStateHolder.Content(leadingContent, composer, FloatLerp.fromInt(i));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                composeStateHolder.Content(leadingContent, composer2, FloatLerp.fromInt(i));
                return unit;
        }
    }
}
