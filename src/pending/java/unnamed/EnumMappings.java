/*
 * Builds three lookup tables, each indexed by an enum ordinal, that turn ContentMode,
 * ImageView.ScaleType and ToggleState constants into switch case numbers starting at 1. Entries
 * that are never assigned stay 0. Each assignment sits in its own NoSuchFieldError catch, so one
 * missing constant skips only its own entry.
 */
package unnamed;

import android.widget.ImageView;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Sized by the enum's constant count and indexed directly by ordinals 0 to 3, so ordinal n
        // maps to case n+1.
        int[] mapping = new int[ContentMode.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        // Only four ScaleType values get a case; any other scale type, such as CENTER_CROP, maps
        // to 0.
        int[] scaleTypeMapping = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = scaleTypeMapping;
        // Only ordinals 0 and 1 are mapped, to cases 1 and 2.
        int[] stateMapping = new int[ToggleState.values().length];
        try {
            stateMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = stateMapping;
    }
}
