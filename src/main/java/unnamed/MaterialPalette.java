package unnamed;

/**
 * Shared steps of the value classes' hashCode and toString: each hashCombine adds a field's hash to
 * the running result and multiplies by the factor.
 */
public final class MaterialPalette {
    private MaterialPalette() {
    }

    public static int hashCombineInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int hashCombineLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int hashCombineString(String value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static String concatThree(String head, String value, String tail) {
        return head + value + tail;
    }

    public static String appendLongAndString(StringBuilder builder, long value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
