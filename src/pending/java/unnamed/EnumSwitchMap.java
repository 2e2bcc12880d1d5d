package unnamed;

/*
 * Maps enum ordinals to switch case labels.
 */
public abstract class EnumSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by ValueKind's count. Ordinal 10 maps to case 1, and every other ordinal stays 0.
        int[] mapping = new int[ValueKind.values().length];
        try {
            mapping[10] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
