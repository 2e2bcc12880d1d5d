package unnamed;

/**
 * A shared step of the value classes' toString.
 */
public final class ComposerInsertion {
    private ComposerInsertion() {
    }

    public static void appendFields(StringBuilder builder, String first, String separator, String second, String tail) {
        builder.append(first).append(separator).append(second).append(tail);
    }
}
