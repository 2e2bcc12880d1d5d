/*
 * Produces an animated color as a composable function of scope, composer and an int. When the
 * provider is disabled the target is the disabled color. Otherwise a boolean state collected from
 * the transition chooses between the active and inactive colors. The chosen target is passed to
 * animateColor, and the current animated value is returned.
 */
package unnamed;

public final class AnimatedColorProvider implements ColorScheme {
    public final ColorSet colors;
    public final boolean enabled;
    public final CacheLoader transition;

    public AnimatedColorProvider(
            ColorSet colors,
            CacheLoader transition, boolean enabled) {
        this.colors = colors;
        this.enabled = enabled;
        this.transition = transition;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ColorScope scope = (ColorScope) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();
        // The two startGroup calls must be closed by the two endGroup calls below in reverse
        // order; the inner group wraps both the state collection and the color animation.
        composer.startGroup(1423138213);
        composer.startGroup(727091888);
        StateReader state = ListConverter.collectState(transition, composer, 0);
        long l = colors.disabledColor;
        if (enabled) {
            // The state value must be a Boolean; true selects the active color and false the
            // inactive one.
            l = ((Boolean) state.getValue()).booleanValue() ? this.colors.activeColor
                    : this.colors.inactiveColor;
        }
        StateReader result = UiHelpers3.animateColor(new ColorValues(l), composer);
        composer.endGroup(false);
        long colorAnimate = ((ColorValues) result.getValue()).value;
        composer.endGroup(false);
        return new ColorValues(colorAnimate);
    }
}
