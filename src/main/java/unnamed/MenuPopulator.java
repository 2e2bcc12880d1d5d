package unnamed;

import android.content.Context;
import android.view.Menu;

/**
 * Fills the menu of a list row ({@link SongMenuBinder}: a song row's entries).
 */
public interface MenuPopulator {

    /** Adds the entries for {@code item}, the row at {@code position}, to {@code menu}. */
    void populateMenu(Menu menu, Context context, Object item, int position);
}
