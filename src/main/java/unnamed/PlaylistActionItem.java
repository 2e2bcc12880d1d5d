/*
 * Configures one playlist menu entry with a localized title, show-as-action value 0 and a
 * ClickAction wrapping a PlaylistMenuListener. The two constructors take the same values in a
 * different order. (context, songs, playlist) selects the save action, and (context, playlist,
 * songs) selects the delete or clear action. So the argument order at the call site decides which
 * menu item is built.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.model.playlist.Playlist;
import player.phonograph.model.playlist.VirtualPlaylistLocation;
import player.phonograph.plus.R;

public final class PlaylistActionItem implements Function1 {
    /**
     * Only 0 and 1 are ever assigned; invoke treats 0 as delete or clear and every other value as
     * save.
     */
    public final int mode;
    public final ComponentActivity context;
    public final ComponentActivity songs;
    public final Playlist playlist;

    public PlaylistActionItem(ComponentActivity context, ComponentActivity songs, Playlist playlist) {
        this.mode = 1;
        this.context = context;
        this.songs = songs;
        this.playlist = playlist;
    }

    public PlaylistActionItem(ComponentActivity context, Playlist playlist, ComponentActivity songs) {
        this.mode = 0;
        this.context = context;
        this.playlist = playlist;
        this.songs = songs;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Playlist playlist = this.playlist;
        ComponentActivity actionResource = this.songs;
        // This assignment compiles only because ComponentActivity is a Context.
        Context context = this.context;
        switch (mode) {
            case 0:

                ActionBuilder actionBuilder = (ActionBuilder) obj;
                // getClass dereferences the builder, so a null argument fails here with
                // NullPointerException before any setter runs.
                actionBuilder.getClass();
                // A VirtualPlaylistLocation gets the clear title and any other location the delete
                // title; both share listener code 2.
                String string = context.getString(playlist.location instanceof VirtualPlaylistLocation ? R.string.action_clear : R.string.action_delete);
                actionBuilder.setTitle(string);
                actionBuilder.setShowAsAction(0);
                PlaylistMenuListener playlistMenuListener = new PlaylistMenuListener(actionResource, playlist, 2);
                actionBuilder.setOnClick(new ClickAction(15, playlistMenuListener));
                return unit;
            default:


                ActionBuilder actionBuilder2 = (ActionBuilder) obj;
                actionBuilder2.getClass();
                String string2 = context.getString(R.string.action_save_playlist);
                actionBuilder2.setTitle(string2);
                actionBuilder2.setShowAsAction(0);
                PlaylistMenuListener playlistMenuListener2 = new PlaylistMenuListener(actionResource, playlist, 8);
                actionBuilder2.setOnClick(new ClickAction(15, playlistMenuListener2));
                return unit;
        }
    }
}
