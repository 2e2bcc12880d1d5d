/*
 * Configures one menu entry for a library page from a builder. It puts the entry in a fixed group
 * and picks an icon from the category string. It tints the icon, sets a localized title and
 * derives the item id from the position. It then attaches a click handler that runs the item
 * provider before passing the position to the item source.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import player.phonograph.plus.R;

public final class ItemBuilderAction implements Function1 {
    public final FragmentActivity context;
    public final Function0 itemProvider;
    public final Function1<Integer, Unit> itemSource;
    public final int position;
    public final FragmentActivity fragment;
    public final int iconSize;
    public final String type;

    public ItemBuilderAction(FragmentActivity context, String category, int iconSize, FragmentActivity fragment, int position, Function0 itemProvider, Function1<Integer, Unit> itemSource) {
        this.context = context;
        this.type = category;
        this.iconSize = iconSize;
        this.fragment = fragment;
        this.position = position;
        this.itemProvider = itemProvider;
        this.itemSource = itemSource;
    }

    @Override
    public final Object invoke(Object builder) {
        int iconRes;
        // getClass() serves as a null check: a null builder throws NullPointerException here,
        // before anything is set.
        ActionBuilder builder2 = (ActionBuilder) builder;
        builder2.getClass();
        // Every entry built by this action gets the same fixed group, the checkable page group.
        builder2.setGroupId(999999);
        int iconSize = this.iconSize;
        String category = this.type;
        if (category != null) {
            // The library-music icon is assigned before the switch so any category not matched
            // below keeps it; "FOLDER" and "FILES" share the folder icon.
            iconRes = R.drawable.ic_library_music_white_24dp;
            switch (category) {
                case "FOLDER":
                case "FILES":
                    iconRes = R.drawable.ic_folder_white_24dp;
                    break;
                case "SONG":
                    iconRes = R.drawable.ic_music_note_white_24dp;
                    break;
                case "PLAYLIST":
                    iconRes = R.drawable.ic_queue_music_white_24dp;
                    break;
                case "ALBUM":
                    iconRes = R.drawable.ic_album_white_24dp;
                    break;
                case "ARTIST":
                    iconRes = R.drawable.ic_person_white_24dp;
                    break;
                case "GENRE":
                    iconRes = R.drawable.ic_bookmark_music_white_24dp;
                    break;
            }
        } else {
            iconRes = R.drawable.ic_library_music_white_24dp;
        }
        // The icon is always tinted at the requested size, whichever category chose it.
        Drawable icon = UiHelpers2.getTintedDrawable(this.context, iconRes, iconSize, 6);
        builder2.setIcon(icon);
        Resources r = this.fragment.getResources();
        builder2.setTitle(QueueSongHelper.getCategoryLabel(r, category));
        // Ids are offset from the position, so position 3 gives item id 1003.
        builder2.setItemId(this.position + 1000);
        // DispatchLambda4 case 1 (a merged-lambda class still in src/pending): runs the item
        // provider, then dispatches the position.
        Function1<MenuItem, Boolean> dispatch = item -> {
            itemProvider.invoke();
            itemSource.invoke(position);
            return Boolean.TRUE;
        };
        ClickAction clickAction = new ClickAction(12, dispatch);
        builder2.setOnClick(clickAction);
        return Unit.INSTANCE;
    }
}
