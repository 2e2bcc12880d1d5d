package unnamed;

import android.content.Context;

/**
 * An entry titled after the string resource titleRes; each kind of entry builds its full title
 * from it.
 */
public abstract class ShortcutBase {

    public final int titleRes;

    public ShortcutBase(int titleRes) {
        this.titleRes = titleRes;
    }

    public abstract String getTitle(Context context);
}
