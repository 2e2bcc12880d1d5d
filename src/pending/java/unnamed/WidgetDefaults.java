/*
 * Holds two static constants, coverPolicy and palettePolicy, taken from yr0.h and gh5.g.
 */
package unnamed;

public abstract class WidgetDefaults {
    public static final yr0 coverPolicy = yr0.h;
    public static final gh5 palettePolicy = gh5.g;
}
