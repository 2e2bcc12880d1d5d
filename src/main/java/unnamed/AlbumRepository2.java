/*
 * Album queries go to one of two back ends, chosen again on every call from a library setting.
 * createDelegate returns MediastoreAlbumLoader.INSTANCE when MusicLibrarySettings.useDatabase is
 * false, and AlbumRepository.INSTANCE otherwise. Each IAlbums method casts delegate(context) and
 * passes its arguments and continuation through unchanged, so the chosen loader does any
 * suspending and produces the result.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

import player.phonograph.model.repo.loader.Delegated;
import player.phonograph.model.repo.loader.IAlbums;

public final class AlbumRepository2 extends Delegated implements IAlbums {
    @Override
    public final Object createDelegate(Context context) {
        // hasAlbum is true only when useDatabase returns false, so turning the setting off selects
        // the MediaStore loader.
        boolean hasAlbum = !MusicLibrarySettings.useDatabase(context);

        return hasAlbum ? MediastoreAlbumLoader.INSTANCE : AlbumRepository.INSTANCE;
    }

    @Override
    public final Object all(Context context, SortMode sortMode, Continuation continuation) {
        return ((IAlbums)this.delegate(context)).all(context, sortMode, continuation);
    }

    @Override
    public final Object artist(Context context, long artistId, Continuation continuation) {
        return ((IAlbums)this.delegate(context)).artist(context, artistId, continuation);
    }

    @Override
    public final Object id(Context context, long albumId, Continuation continuation) {
        return ((IAlbums)this.delegate(context)).id(context, albumId, continuation);
    }

    @Override
    public final Object searchByName(Context context, String name, Continuation continuation) {
        return ((IAlbums)this.delegate(context)).searchByName(context, name, continuation);
    }

    /**
     * Single shared instance, created when the class loads.
     */
    public static final AlbumRepository2 INSTANCE = new AlbumRepository2();
}
