/*
 * Configures one playlist menu entry on the ActionBuilder passed to invoke, with mode choosing
 * which one: play, shuffle, play next, add to queue, add to playlist, or rename for any other
 * value. Each entry gets a title from string resources, an icon tinted with tint, a show-as-action
 * value, and a ClickAction wrapping a PlaylistMenuListener built from the action activity and the
 * playlist.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.model.playlist.Playlist;
import player.phonograph.plus.R;

public final class PlaylistMenuAction implements Function1 {
    public final int mode;

    public final ComponentActivity context;
    public final int tint;
    /**
     * Activity handed to every PlaylistMenuListener; context is used only to load strings and tint
     * icons.
     */
    public final ComponentActivity action;
    public final Playlist playlist;

    public PlaylistMenuAction(ComponentActivity context, int tint, ComponentActivity action, Playlist playlist, int mode) {
        this.mode = mode;
        this.context = context;
        this.tint = tint;
        this.action = action;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke(Object item) {
        // Menu mode and listener code differ: play 0→7, shuffle 1→4, play next 2→1, add to queue
        // 3→0, add to playlist 4→5, rename→6. Changing an entry means keeping its listener code in
        // step.
        switch (mode) {
            case 0: {
                // item must be an ActionBuilder; any other type throws ClassCastException before
                // anything is set.
                ActionBuilder builder = (ActionBuilder) item;
                builder.setTitle(this.context.getString(R.string.action_play));
                builder.setIcon(UiHelpers2.getTintedDrawable(this.context, R.drawable.ic_play_arrow_white_24dp, tint, 6));
                // Play and shuffle pass 2 here, while the other four entries pass 1.
                builder.setShowAsAction(2);
                builder.setOnClick(new ClickAction(15, new PlaylistMenuListener(this.action, this.playlist, 7)));
                break;
            }
            case 1: {
                ActionBuilder builder = (ActionBuilder) item;
                builder.setTitle(this.context.getString(R.string.action_shuffle_playlist));
                builder.setIcon(UiHelpers2.getTintedDrawable(this.context, R.drawable.ic_shuffle_white_24dp, tint, 6));
                builder.setShowAsAction(2);
                builder.setOnClick(new ClickAction(15, new PlaylistMenuListener(this.action, this.playlist, 4)));
                break;
            }
            case 2: {
                ActionBuilder builder = (ActionBuilder) item;
                builder.setTitle(this.context.getString(R.string.action_play_next));
                builder.setIcon(UiHelpers2.getTintedDrawable(this.context, R.drawable.ic_redo_white_24dp, tint, 6));
                builder.setShowAsAction(1);
                builder.setOnClick(new ClickAction(15, new PlaylistMenuListener(this.action, this.playlist, 1)));
                break;
            }
            case 3: {
                ActionBuilder builder = (ActionBuilder) item;
                builder.setTitle(this.context.getString(R.string.action_add_to_playing_queue));
                builder.setIcon(UiHelpers2.getTintedDrawable(this.context, R.drawable.ic_library_add_white_24dp, tint, 6));
                builder.setShowAsAction(1);
                builder.setOnClick(new ClickAction(15, new PlaylistMenuListener(this.action, this.playlist, 0)));
                break;
            }
            case 4: {
                ActionBuilder builder = (ActionBuilder) item;
                builder.setTitle(this.context.getString(R.string.action_add_to_playlist));
                builder.setIcon(UiHelpers2.getTintedDrawable(this.context, R.drawable.ic_playlist_add_white_24dp, tint, 6));
                builder.setShowAsAction(1);
                builder.setOnClick(new ClickAction(15, new PlaylistMenuListener(this.action, this.playlist, 5)));
                break;
            }
            // Any mode outside 0 to 4, negatives included, produces the rename entry.
            default: {
                ActionBuilder builder = (ActionBuilder) item;
                builder.setTitle(this.context.getString(R.string.action_rename));
                builder.setIcon(UiHelpers2.getTintedDrawable(this.context, R.drawable.ic_edit_white_24dp, tint, 6));
                builder.setShowAsAction(1);
                builder.setOnClick(new ClickAction(15, new PlaylistMenuListener(this.action, this.playlist, 6)));
                break;
            }
        }
        // The builder is changed in place, so the return value is always Unit.
        return Unit.INSTANCE;
    }
}
