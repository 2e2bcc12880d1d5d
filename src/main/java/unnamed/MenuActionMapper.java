/*
 * Configures one album menu entry per instance by running invoke on an ActionBuilder. kind, fixed
 * at construction, picks the icon and the click behaviour. resource supplies the activity used to
 * set the icon, and labelRes is passed along with it. target and album go to the click handler
 * that is installed. Every branch also sets show-as-action to 1, wraps its handler in a
 * ClickAction, and returns Unit.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.model.Album;
import player.phonograph.plus.R;

public final class MenuActionMapper implements Function1 {
    public final int kind;
    public final ComponentActivity resource;
    public final int labelRes;
    public final ComponentActivity target;
    public final Album album;

    /**
     * Argument order differs from field order: the first activity becomes resource, used for the
     * icon; the third becomes target, handed to click handlers; the last int becomes kind.
     */
    public MenuActionMapper(ComponentActivity value, int id, ComponentActivity contextResource, Album item, int i) {
        this.kind = i;
        this.resource = value;
        this.labelRes = id;
        this.target = contextResource;
        this.album = item;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Album album = this.album;
        ComponentActivity resource = this.target;
        int id = this.labelRes;
        ComponentActivity value = this.resource;
        ActionBuilder actionBuilder = (ActionBuilder) obj;
        // Kinds map as follows: 0 play with handler mode 5, 1 shuffle with mode 4, 2 redo with
        // mode 2, 3 library-add with mode 7, 4 playlist-add with mode 1, 5 person with
        // AlbumArtistAction, 6 library-music with mode 6, and 7 delete with mode 0. Any other
        // value, including negatives, falls to the info branch with mode 3.
        switch (i) {
            case 0: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_play_arrow_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                AlbumMenuClickHandler click = new AlbumMenuClickHandler(resource, album, 5);
                // Every branch wraps its handler in ClickAction with the same first argument, so
                // only the handler differs between entries.
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
            case 1: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_shuffle_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                AlbumMenuClickHandler click = new AlbumMenuClickHandler(resource, album, 4);
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
            case 2: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_redo_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                AlbumMenuClickHandler click = new AlbumMenuClickHandler(resource, album, 2);
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
            case 3: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_library_add_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                AlbumMenuClickHandler click = new AlbumMenuClickHandler(resource, album, 7);
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
            case 4: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_playlist_add_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                AlbumMenuClickHandler click = new AlbumMenuClickHandler(resource, album, 1);
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
            case 5: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_person_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                // This is the only branch not using AlbumMenuClickHandler. It also passes the icon
                // activity, value, alongside target and album.
                AlbumArtistAction click = new AlbumArtistAction(value, resource, album, 2);
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
            case 6: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_library_music_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                AlbumMenuClickHandler click = new AlbumMenuClickHandler(resource, album, 6);
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
            case 7: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_delete_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                AlbumMenuClickHandler click = new AlbumMenuClickHandler(resource, album, 0);
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
            // Reached for any kind outside 0 to 7, so an unexpected kind still yields a working
            // info entry rather than failing.
            default: {
                ComposerInsertion.setIcon(actionBuilder, value, R.drawable.ic_info_outline_white_24dp, id, 6);
                actionBuilder.setShowAsAction(1);
                AlbumMenuClickHandler click = new AlbumMenuClickHandler(resource, album, 3);
                actionBuilder.setOnClick(new ClickAction(7, click));
                return unit;
            }
        }
    }

}
