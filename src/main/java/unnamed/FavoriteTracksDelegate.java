/*
 * Routes each favorite-tracks operation to one of two backends, chosen in createDelegate from a
 * boolean preference. Every IFavoriteTracks method gets the backend from delegate(context),
 * inherited from Delegated, and passes its context, song or list, and continuation through
 * unchanged. Each suspend result therefore comes straight from the chosen backend. The preference
 * "use_legacy_favorite_playlist_impl" picks a new MediaStoreFavoriteTracks when true and the
 * shared FavoriteTracksRepository instance when false.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

import player.phonograph.model.Song;
import player.phonograph.model.repo.loader.Delegated;
import player.phonograph.model.repo.loader.IFavoriteTracks;

public final class FavoriteTracksDelegate extends Delegated implements IFavoriteTracks {
    public static final FavoriteTracksDelegate INSTANCE;

    @Override
    public final Object createDelegate(Context context) {
        // The key is paired with a BooleanDefault fallback, and getData() gives the stored value,
        // which is unboxed as a Boolean to pick the backend.
        return (Boolean) new PreferenceStore(context).get(new ResultPair2(new PreferenceKey2("use_legacy_favorite_playlist_impl"), new BooleanDefault(4))).getData() ?
               new MediaStoreFavoriteTracks() :
               FavoriteTracksRepository.INSTANCE;
    }

    @Override
    public final Object isFavorite(Context context, Song p2, Continuation continuation) {
        // Each forwarder casts the delegate to IFavoriteTracks, so a ClassCastException follows if
        // createDelegate ever yields another type.
        return ((IFavoriteTracks) delegate(context)).isFavorite(context, p2, continuation);
    }

    @Override
    public final Object all(Context context, Continuation continuation) {
        return ((IFavoriteTracks) delegate(context)).all(context, continuation);
    }

    @Override
    public final Object toggleState(Context context, Song p2, Continuation continuation) {
        return ((IFavoriteTracks) delegate(context)).toggleState(context, p2, continuation);
    }

    @Override
    public final Object add(Context context, Song p2, Continuation continuation) {
        return ((IFavoriteTracks) delegate(context)).add(context, p2, continuation);
    }

    @Override
    public final Object remove(Context context, Song p2, Continuation continuation) {
        return ((IFavoriteTracks) delegate(context)).remove(context, p2, continuation);
    }

    @Override
    public final Object clearAll(Context context, Continuation continuation) {
        return ((IFavoriteTracks) delegate(context)).clearAll(context, continuation);
    }

    @Override
    public final Object add(Context context, List list, Continuation continuation) {
        // The list overload hands the raw List to the backend untouched.
        return ((IFavoriteTracks) delegate(context)).add(context, list, continuation);
    }

    @Override
    public final Object cleanMissing(Context context, Continuation continuation) {
        return ((IFavoriteTracks) delegate(context)).cleanMissing(context, continuation);
    }

    static {
        // The single shared instance is created eagerly when the class initializes.
        INSTANCE = new FavoriteTracksDelegate();
    }
}
