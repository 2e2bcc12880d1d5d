/*
 * Captures every argument of a ThemedContent.render call and replays that call each time e runs. e
 * receives the composer and an Integer. The stored flags, with bit 0 set and passed through
 * FloatLerp.S, are forwarded as the last argument. e returns lh5.a.
 */
package unnamed;

public final class ThemedComposableLambda implements om1 {
    public final pm1 colorScheme;
    public final DrawerStateHolder shapes;
    public final Modifier2 typography;
    public final long containerColor;
    public final long borderColor;
    public final int flags;
    public final float elevation;
    public final long contentColor;
    public final qe0 border;
    public final boolean enabled;
    public final TextStyleSource textStyle;

    public ThemedComposableLambda(pm1 colorScheme, Modifier2 typography, DrawerStateHolder shapes,
                                  boolean enabled, TextStyleSource textStyle, float elevation, long containerColor,
                                  long contentColor, long borderColor, qe0 border, int i) {
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.shapes = shapes;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.border = border;
        // Fixed at construction; each call to e derives its flag argument from this value.
        this.flags = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        jn1 composer = (jn1) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always forced on before conversion; for example, flags 6 becomes 7.
        int changedFlags = FloatLerp.S(this.flags | 1);
        ThemedContent.render(this.colorScheme, this.typography, this.shapes, this.enabled, this.textStyle, this.elevation, this.containerColor, this.contentColor, this.borderColor, this.border, composer, changedFlags);
        return lh5.a;
    }
}
