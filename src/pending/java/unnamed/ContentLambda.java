/*
 * Restart callback that re-runs BuildersKt.renderContent with the arguments captured at
 * construction and the composer it is handed.
 */
package unnamed;

public final class ContentLambda extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Bit 1 is ORed into the captured flags before updateChangedFlags, and the result is what
        // renderContent receives.
        int updatedFlags = FloatLerp.updateChangedFlags(this.flags | 1);

        BuildersKt.renderContent(owner, action, holder, options, border, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public ContentLambda(ContentState owner, Function1 action, ContentHolder holder, ContentOptions options, BorderStroke border, int flags) {
        super(2);
        this.owner = owner;
        this.action = action;
        this.holder = holder;
        this.options = options;
        this.border = border;
        this.flags = flags;
    }

    public final ContentState owner;

    public final Function1 action;
    public final ContentHolder holder;
    public final ContentOptions options;
    public final BorderStroke border;
    public final int flags;
}
