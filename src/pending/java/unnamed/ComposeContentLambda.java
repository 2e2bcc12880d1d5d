/*
 * Captures the arguments of one content call so that invoke can replay them later, forwarding
 * every stored value to ContentComposables.renderContent with the given composer and a flags value
 * taken from FloatLerp.unitValue(1).
 */
package unnamed;

public final class ComposeContentLambda implements Function2 {
    public final float fraction;
    public final Function1 content;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final FloatRange range;
    public final int count;
    public final ActionCallback onClick;
    public final ButtonColors colors;

    public ComposeContentLambda(float fraction, Function1 content, Modifier2 modifier, boolean enabled, FloatRange range, int count, ActionCallback onClick, ButtonColors colors, int mask) {
        this.fraction = fraction;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.range = range;
        this.count = count;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = FloatLerp.unitValue(1);
        ContentComposables.renderContent(fraction, content, modifier, enabled, range, count, onClick, colors, composer, flags);
        return Unit.INSTANCE;
    }
}
