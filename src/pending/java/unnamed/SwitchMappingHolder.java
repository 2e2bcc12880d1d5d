/*
 * Builds a table that turns MappedEnum ordinals into switch case numbers 1 to 5: ordinal 1 to 1, 3
 * to 2, 0 to 3, 2 to 4 and 4 to 5. The array has one slot per constant, and slots not set stay 0.
 */
package unnamed;

public abstract class SwitchMappingHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MappedEnum.values().length];
        try {
            // Each entry has its own try, so a NoSuchFieldError on one entry leaves the rest of
            // the table in place.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
