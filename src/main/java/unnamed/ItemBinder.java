package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import java.nio.ByteBuffer;

/**
 * A list row's menu: a tap on the row's menu button opens a popup at it that
 * {@link #populateMenu} fills, as the library lists' rows do ({@link DisplayAdapter}).
 */
public interface ItemBinder extends MenuPopulator {

    /**
     * A buffer of the implementation's capacity ({@link SongMenuBinder}, whose class also holds
     * this part); no first-commit file calls it.
     */
    ByteBuffer allocate();

    /** Opens the menu of {@code item}, the row at {@code position}, at its menu button {@code view}. */
    default void onBindItem(View view, int position, Object item) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        populateMenu(popup.getMenu(), view.getContext(), item, position);
        popup.show();
    }
}
