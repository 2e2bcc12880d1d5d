package unnamed;

import android.content.Context;

import java.util.List;

import player.phonograph.model.Song;
import player.phonograph.model.repo.loader.Delegated;
import player.phonograph.model.repo.loader.IFavoriteTracks;

/**
 * Singleton that forwards every call to the implementation chosen by createDelegate. Results are
 * returned unchanged.
 */
public final class FavoriteTracksDelegate extends Delegated implements IFavoriteTracks {
    public static final FavoriteTracksDelegate INSTANCE;

    @Override
    public final Object createDelegate(Context context) {
        // The stored "use_legacy_favorite_playlist_impl" flag selects the implementation. When it
        // is true, a new MediaStoreFavoriteTracks is used; otherwise the shared
        // FavoriteTracksRepository is used. The read value is unboxed, so it must not be null.
        return (Boolean) new PreferenceStore(context).read(new PreferenceEntry(new PreferenceKey2("use_legacy_favorite_playlist_impl"), new DefaultValueFactory(4))).getData() ?
               new MediaStoreFavoriteTracks() :
               FavoriteTracksRepository.INSTANCE;
    }

    @Override
    public final Object isFavorite(Context context, Song p2, CoroutineContinuation continuation) {
        // Every method casts the delegate to IFavoriteTracks, so createDelegate must only return
        // implementations of it.
        return ((IFavoriteTracks) getDelegate(context)).isFavorite(context, p2, continuation);
    }

    @Override
    public final Object all(Context context, ContinuationImpl2 continuation) {
        return ((IFavoriteTracks) getDelegate(context)).all(context, continuation);
    }

    @Override
    public final Object toggleState(Context context, Song p2, CoroutineContinuation continuation) {
        return ((IFavoriteTracks) getDelegate(context)).toggleState(context, p2, continuation);
    }

    @Override
    public final Object add(Context context, Song p2, CoroutineContinuation continuation) {
        return ((IFavoriteTracks) getDelegate(context)).add(context, p2, continuation);
    }

    @Override
    public final Object remove(Context context, Song p2, ContinuationImpl2 continuation) {
        return ((IFavoriteTracks) getDelegate(context)).remove(context, p2, continuation);
    }

    @Override
    public final Object clearAll(Context context, ContinuationImpl2 continuation) {
        return ((IFavoriteTracks) getDelegate(context)).clearAll(context, continuation);
    }

    @Override
    public final Object add(Context context, List list, CoroutineContinuation continuation) {
        return ((IFavoriteTracks) getDelegate(context)).add(context, list, continuation);
    }

    @Override
    public final Object cleanMissing(Context context, CoroutineContinuation continuation) {
        return ((IFavoriteTracks) getDelegate(context)).cleanMissing(context, continuation);
    }

    static {
        INSTANCE = new FavoriteTracksDelegate();
    }
}
