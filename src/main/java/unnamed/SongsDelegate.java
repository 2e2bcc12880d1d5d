/*
 * Exposes the ISongs song queries through one shared object that forwards every query to an
 * implementation chosen per Context. Each forwarding method asks the inherited delegate(context)
 * for the current target, casts it to ISongs and passes its arguments through unchanged.
 * createDelegate returns one of two song loaders depending on a library setting.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

import player.phonograph.model.repo.loader.Delegated;
import player.phonograph.model.repo.loader.ISongs;

public final class SongsDelegate extends Delegated implements ISongs {
    /**
     * Shared instance used by callers; the class declares no fields, so one instance serves every
     * Context.
     */
    public static final SongsDelegate INSTANCE = new SongsDelegate();

    /**
     * The trailing Continuation and Object return follow the Kotlin suspend-function convention,
     * so the result is either the loaded value or the coroutine suspension marker, handed back
     * exactly as the target returns it.
     */
    @Override
    public Object all(Context context, Continuation continuation) {
        // If delegate(context) yields something that is not an ISongs, this cast throws
        // ClassCastException.
        return ((ISongs) delegate(context)).all(context, continuation);
    }

    /**
     * Same as the unsorted overload, but sortMode is passed on so the target decides the ordering.
     */
    @Override
    public Object all(Context context, SortMode sortMode, Continuation continuation) {
        return ((ISongs) delegate(context)).all(context, sortMode, continuation);
    }

    @Override
    public Object artist(Context context, long artistId, Continuation continuation) {
        return ((ISongs) delegate(context)).artist(context, artistId, continuation);
    }

    @Override
    public Object album(Context context, long albumId, Continuation continuation) {
        return ((ISongs) delegate(context)).album(context, albumId, continuation);
    }

    @Override
    public Object id(Context context, long id, Continuation continuation) {
        return ((ISongs) delegate(context)).id(context, id, continuation);
    }

    @Override
    public Object path(Context context, String path, boolean flag, Continuation continuation) {
        return ((ISongs) delegate(context)).path(context, path, flag, continuation);
    }

    @Override
    public Object searchByTitle(Context context, String title, Continuation continuation) {
        return ((ISongs) delegate(context)).searchByTitle(context, title, continuation);
    }

    @Override
    public Object searchByPath(Context context, String path, Continuation continuation) {
        return ((ISongs) delegate(context)).searchByPath(context, path, continuation);
    }

    /**
     * Arguments reach the target in the same order, so timestamp and flag mean whatever the
     * selected loader makes of them.
     */
    @Override
    public Object since(Context context, long timestamp, boolean flag, Continuation continuation) {
        return ((ISongs) delegate(context)).since(context, timestamp, flag, continuation);
    }

    // Picks the loader implementation according to the stored preference.
    @Override
    public Object createDelegate(Context context) {
        // A new PreferenceStore is read on every call, so a change to music_library_source applies
        // the next time the source is resolved; the database source selects MediaStoreSongs (the
        // app's database), otherwise MediaStoreSongLoader.
        if (MusicLibrarySettings.useDatabase(context)) {
            return MediaStoreSongs.INSTANCE;
        }
        return MediaStoreSongLoader.INSTANCE;
    }
}
