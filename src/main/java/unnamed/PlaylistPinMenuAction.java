/*
 * Builds one menu entry for a playlist when invoked with an ActionBuilder, and the constructor
 * used fixes the mode. The (context, appContext, playlist) constructor gives mode 0, a pin or
 * unpin entry whose title depends on a blocking pinned-state check. The (playlist, context,
 * appContext) constructor gives mode 1, a clear or delete entry. In both modes a
 * PlaylistActionHandler built from appContext is wrapped in ClickAction(5, ...) as the click
 * handler, and invoke returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import player.phonograph.model.playlist.Playlist;
import player.phonograph.model.playlist.VirtualPlaylistLocation;
import player.phonograph.plus.R;

public final class PlaylistPinMenuAction implements Function1 {
    public final int mode;
    public final Context context;
    public final Context appContext;
    public final Playlist playlist;
    public PlaylistPinMenuAction(Context context, Context appContext, Playlist playlist) {
        this.mode = 0;
        this.context = context;
        this.appContext = appContext;
        this.playlist = playlist;
    }
    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        PlaylistActionHandler handler;
        Playlist playlist;
        ClickAction clickAction;
        Context appContext = this.appContext;
        Context context = this.context;
        Playlist playlist2 = this.playlist;
        // The argument must be an ActionBuilder; anything else throws ClassCastException.
        ActionBuilder builder = (ActionBuilder)object;
        switch (mode) {
            case 0: {
                playlist = playlist2;
                handler = new PlaylistActionHandler(appContext, playlist, 4);
                // runBlocking waits on the calling thread until the pinned check finishes, so that
                // thread is held for the whole check. A false result selects action_pin and a true
                // result selects action_unpin.
                builder.setTitle(context.getString((!(PlaylistPinnedCheck.runBlocking(
                    EmptyCoroutineContext.INSTANCE,
                    new PlaylistPinnedCheck(appContext, playlist, null, 4)
                )).booleanValue()) ? R.string.action_pin : R.string.action_unpin));
                builder.setIcon(0);
                clickAction = new ClickAction(5, handler);
                builder.setOnClick(clickAction);
                return unit;
            }
            // Reached only in mode 1, since the two constructors set mode to 0 or 1.
            default: {
                playlist = playlist2;
                handler = new PlaylistActionHandler(appContext, playlist, 3);
                // Playlists with a VirtualPlaylistLocation get the clear title and all others get
                // the delete title; unlike mode 0, no icon is set here.
                builder.setTitle(playlist2.location instanceof VirtualPlaylistLocation? 
                    context.getString(R.string.action_clear)  : 
                    context.getString(R.string.action_delete) 
                );
                clickAction = new ClickAction(5, handler);
                builder.setOnClick(clickAction);
                return unit;
            }
        }
    }

    /**
     * Takes the same three values as the other constructor, told apart only by parameter order;
     * this one selects mode 1.
     */
    public PlaylistPinMenuAction(Playlist playlist, Context context, Context appContext) {
        this.mode = 1;
        this.playlist = playlist;
        this.context = context;
        this.appContext = appContext;
    }
}
