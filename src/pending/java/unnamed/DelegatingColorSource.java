/*
 * Resolves a color from one of two sources, chosen by kind. Kind 0 reads a ColorScope and falls
 * back through composition locals. Any other kind returns an EffectFactory's delayMs value.
 */
package unnamed;

public final class DelegatingColorSource implements ColorProvider {
    public final int kind;
    public final Object source;

    @Override
    public final long resolveColor() {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                ColorScope colorScope = (ColorScope) obj;
                long color = colorScope.colorSource.resolveColor();
                // 16 marks an unset color; fall back to the override, then to the background
                if (color == 16L) {
                    // A present override that is also 16 does not end the search. It continues to
                    // the background color below.
                    ColorOverride colorOverride = (ColorOverride) CompositionLocalAccess.currentValueOf(colorScope, ColorOverrideKey.key);
                    if (colorOverride != null) {
                        color = colorOverride.value;
                        if (color != 16L) {
                            return color;
                        }
                    }
                    color = ((ColorValues) CompositionLocalAccess.currentValueOf(colorScope, BackgroundColorKey.key)).value;
                    // Example: with a background of luminance 0.2 and content that is not dark,
                    // ColorValues.fallback is returned. With dark content, or luminance of 0.5 or
                    // more, the background color itself is returned.
                    boolean isDark = ((ContentColorProvider) CompositionLocalAccess.currentValueOf(colorScope, ContentColorLocal.key)).isDark();
                    float luminance = DynamicColorsChangedListener.calculateLuminance(color);
                    if (!isDark && luminance < 0.5) {
                        color = ColorValues.fallback;
                    }
                }
                return color;
            default:
                EffectFactory effectFactory = (EffectFactory) obj;
                return effectFactory.delayMs;
        }
    }

    /**
     * kind selects the switch branch, and source must then be a ColorScope for kind 0 and an
     * EffectFactory for any other kind.
     */
    public DelegatingColorSource(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }
}
