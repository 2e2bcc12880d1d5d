/*
 * Builds and runs the toolbar menu shown while songs are selected, and the mode field picks the
 * job invoke does. Mode 0 fills a toolbar's menu with play, queue, playlist, tag, delete, save and
 * selection entries. For the invert and unselect entries it passes new instances of this class, in
 * modes 2 and 1, as their click actions. Mode 1 clears the session's selection, mode 2 inverts it,
 * and any other mode selects everything; the last two refresh the adapter and call
 * onSelectionChanged. Every mode returns true.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import player.phonograph.model.playlist.Playlist;
import player.phonograph.plus.R;

public final class SongSelectionMenu implements Function1 {
    /**
     * Chooses the branch of invoke: 0 builds the menu, 1 unselects, 2 inverts, and any other value
     * selects all.
     */
    public final int mode;
    /**
     * Session whose context, selection list and adapter the branches read and change.
     */
    public final PlaybackSession controller;

    public SongSelectionMenu(PlaybackSession controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    /**
     * Expects a Toolbar in mode 0 and a MenuItem otherwise, so any other argument fails the cast
     * with ClassCastException. The getClass calls make a null argument fail early with
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object argument) {
        int mode = this.mode;
        int i = 0;
        PlaybackSession controller = this.controller;
        switch (mode) {
            case 0:
                {
                    Toolbar toolbar = (Toolbar) argument;
                    toolbar.getClass();
                    Menu menu = toolbar.getMenu();
                    Context context = controller.resource;
                    context.getClass();
                    // The entries below are added through this builder, which wraps the toolbar's
                    // menu and the session's context.
                    DrawerMenuBuilder menuContext = new DrawerMenuBuilder(menu, context);
                    // Each SongActionListener gets the same context twice and a distinct action
                    // code from 0 to 5, in the order the entries appear.
                    FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_play), new SongActionListener(context, controller, context, 0));
                    FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_play_next), new SongActionListener(context, controller, context, 1));
                    FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_shuffle_all), new SongActionListener(context, controller, context, 2));
                    FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_add_to_playing_queue), new SongActionListener(context, controller, context, 3));
                    FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_add_to_playlist), new SongActionListener(context, controller, context, 4));
                    FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_tag_editor), new SongActionListener(context, controller, context, 5));
                    // The selection is copied before filtering, so the loop walks a snapshot
                    // rather than the live list.
                    Iterable selected = new ArrayList<>((ArrayList) controller.selection);
                    ArrayList playlists = new ArrayList<>();
                    for (Object item : selected) {
                        if (item instanceof Playlist) {
                            playlists.add(item);
                        }
                    }
                    // The delete entry is added even when no playlists are selected, while the
                    // save entry below needs at least one. For example, a selection of two songs
                    // and one playlist passes a one-element list to both.
                    FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_delete_from_device), new PlaylistActionListener(context, controller, context, playlists));
                    if (!playlists.isEmpty()) {
                        FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_save_playlists), new PlaylistActionListener(context, controller, playlists, context));
                    }
                    FocusUtils.addMenuItem(menuContext, context.getString(R.string.action_select_all), new SelectAllListener(context, controller, 6));
                    String invertTitle = context.getString(R.string.action_invert_selection);
                    ActionBuilder invertBuilder = new ActionBuilder(context);
                    SongSelectionMenu invertAction = new SongSelectionMenu(controller, 2);
                    // Invert and unselect bypass addMenuItem and use ActionBuilder with menu.add
                    // directly, passing a SongSelectionMenu in mode 2 or 1 inside ClickAction code
                    // 13.
                    invertBuilder.setOnClick(new ClickAction(13, invertAction));
                    FocusUtils.applyToMenuItem(menu.add(invertBuilder.getGroupId(), invertBuilder.getItemId(), Menu.NONE, invertTitle), invertBuilder);
                    String unselectTitle = context.getString(R.string.action_unselect_all);
                    ActionBuilder unselectBuilder = new ActionBuilder(context);
                    SongSelectionMenu unselectAction = new SongSelectionMenu(controller, 1);
                    unselectBuilder.setOnClick(new ClickAction(13, unselectAction));
                    FocusUtils.applyToMenuItem(menu.add(unselectBuilder.getGroupId(), unselectBuilder.getItemId(), Menu.NONE, unselectTitle), unselectBuilder);
                    break;
                }
            case 1:
                {
                    ((MenuItem) argument).getClass();
                    controller.clearSelection();
                    break;
                }
            case 2:
                {
                    // invert: select every item that was not selected before
                    ((MenuItem) argument).getClass();
                    // The copy is taken before clear, so the membership test sees the old
                    // selection. For example, dataset [a, b, c] with b selected becomes [a, c],
                    // and null entries are never selected.
                    ArrayList selection = (ArrayList) controller.selection;
                    ArrayList previous = new ArrayList<>(selection);
                    selection.clear();
                    DisplayAdapter adapter = (DisplayAdapter) controller.adapter;
                    int size = adapter.getDataset().size();
                    for (; i < size; i++) {
                        Object item = adapter.getDataset().get(i);
                        if (item != null && !previous.contains(item)) {
                            selection.add(item);
                        }
                    }
                    // The whole adapter is refreshed because any row's state may have flipped, and
                    // onSelectionChanged is called only after the list is final.
                    adapter.notifyDataSetChanged();
                    controller.onSelectionChanged();
                    break;
                }
            default:
                {
                    ((MenuItem) argument).getClass();
                    // Clears the list and then re-adds every non-null dataset entry, so duplicates
                    // in the old selection do not survive and an empty dataset leaves the
                    // selection empty.
                    ArrayList selection = (ArrayList) controller.selection;
                    selection.clear();
                    DisplayAdapter adapter = (DisplayAdapter) controller.adapter;
                    int size = adapter.getDataset().size();
                    for (; i < size; i++) {
                        Object item = adapter.getDataset().get(i);
                        if (item != null) {
                            selection.add(item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    controller.onSelectionChanged();
                    break;
                }
        }
        return Boolean.TRUE;
    }
}
