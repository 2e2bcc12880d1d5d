/*
 * Search shortcut tied to one metadata source; its title joins the search action string, a space
 * and the source's name.
 */
package unnamed;

import android.content.Context;

import player.phonograph.plus.R;

public abstract class SearchShortcut extends ShortcutBase {

    public final MetadataSource source;

    public SearchShortcut(MetadataSource source) {
        super(R.string.action_search);
        this.source = source;
    }

    @Override
    public final String getTitle(Context context) {
        return MaterialPalette.concatThree(context.getString(titleRes), " ", source.name);
    }
}
