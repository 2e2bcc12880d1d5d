package unnamed;

import android.content.Context;

/**
 * Shared steps: of the value classes' toString, and of the detail screens' menu entries.
 */
public final class ComposerInsertion {
    private ComposerInsertion() {
    }

    public static void appendFields(StringBuilder builder, String first, String separator, String second, String tail) {
        builder.append(first).append(separator).append(second).append(tail);
    }

    /**
     * Gives a menu entry the drawable {@code res} tinted with {@code color}, as
     * {@link UiHelpers2#getTintedDrawable} makes it; callers pass 6 as {@code defaults}.
     */
    public static void setIcon(ActionBuilder builder, Context context, int res, int color, int defaults) {
        builder.setIcon(UiHelpers2.getTintedDrawable(context, res, color, defaults));
    }
}
