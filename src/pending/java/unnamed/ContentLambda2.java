/*
 * Restart lambda for StringItemContent that re-renders with the captured model, text, modifier and
 * changed flags, picking the renderer by mode.
 */
package unnamed;

public final class ContentLambda2 implements BinaryFunction {
    public final int mode;
    public final ContentModel model;
    public final String text;
    public final Modifier2 modifier;
    public final int changedFlags;

    public ContentLambda2(ContentModel model, String text, Modifier2 modifier, int changedFlags, int mode) {
        this.mode = mode;
        this.model = model;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        int changedFlags = this.changedFlags;
        Modifier2 modifier = this.modifier;
        String text = this.text;
        ContentModel model = this.model;
        ComposerHandle composerHandle = (ComposerHandle) composer;
        // Mode 0 uses render and every other mode uses renderAlternate; both set the lowest
        // changed bit before ChangedFlags.update, and the incoming changed argument is ignored.
        switch (mode) {
            case 0:
                StringItemContent.render(model, text, modifier, composerHandle, ChangedFlags.update(changedFlags | 1));
                return unit;
            default:
                StringItemContent.renderAlternate(model, text, modifier, composerHandle,
                        ChangedFlags.update(changedFlags | 1));
                return unit;
        }
    }
}
