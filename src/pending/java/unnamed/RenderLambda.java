/*
 * Composable render callback that forwards its stored modifier source, content source, label and
 * flags to one of two AppUtils link functions, with mode choosing which one.
 */
package unnamed;

public final class RenderLambda implements Function2 {
    public final int mode;
    public final ModifierSource modifierSource;
    public final MusicBrainzEntityType contentSource;
    public final String label;
    public final int flags;

    public RenderLambda(ModifierSource modifierSource, MusicBrainzEntityType contentSource, String label, int flags, int mode) {
        this.mode = mode;
        this.modifierSource = modifierSource;
        this.contentSource = contentSource;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        FilterCoeffs composer = (FilterCoeffs) first;
        ((Number) second).intValue();
        switch (this.mode) {
            case 0:
                // The stored flags are ORed with 1 and run through FloatLerp.updateChangedFlags
                // before each call. Mode 0 selects ReleaseLink, and every other mode selects the
                // link-button function.
                AppUtils.ReleaseLink(this.modifierSource, this.contentSource, this.label, composer, FloatLerp.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            default:
                AppUtils.MusicBrainzLinkButton(this.modifierSource, this.contentSource, this.label, composer, FloatLerp.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
