/*
 * Maps enum ordinals to case numbers for switch statements over MappedState and MappedKind. Each
 * array is sized to its enum's value count. Ordinals 1 and 2 of MappedState map to cases 1 and 2,
 * ordinal 1 of MappedKind maps to case 1, and every other entry stays 0, which falls to the
 * default case.
 */
package unnamed;

public abstract class SwitchMappings {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[MappedState.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[MappedKind.values().length];
        try {
            iArr2[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
