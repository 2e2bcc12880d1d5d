/*
 * Two-argument callable that renders the held actions with the composer passed in. title 0 picks
 * the main renderer and any other value the alternate one. Both get flags derived from glowingText
 * with its lowest bit set, and both return lh5.a.
 */
package unnamed;

public final class DispatchLambda5 implements om1 {
    public final int title;
    public final om1 actions;
    public final int glowingText;

    public DispatchLambda5(int changed, int variant, om1 songs) {
        this.title = variant;
        this.actions = songs;
        this.glowingText = changed;
    }

    @Override
    public final Object e(Object artists, Object genres) {
        jn1 composer = (jn1) artists;
        ((Integer) genres).intValue();
        switch (this.title) {
            case 0:
                // The lowest bit is forced on: glowingText 4 passes 5 to updateFlags, and 5 stays
                // 5.
                Dispatchers2.renderContent(this.actions, composer, FloatLerp.updateFlags(this.glowingText | 1));
                lh5 unit = lh5.a;
                return unit;
            default:
                Dispatchers2.renderAlternateContent(this.actions, composer, FloatLerp.updateFlags(this.glowingText | 1));
                lh5 unit2 = lh5.a;
                return unit2;
        }
    }
}
