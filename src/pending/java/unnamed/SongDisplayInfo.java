/*
 * Stateless singleton that supplies the list-row text for a Song: title, album name with an "N/A"
 * fallback, and artist name, plus an id and description. It supplies no icon, image load, palette
 * or sort labels. The click action provider is one shared instance, while each call to
 * getMenuProvider creates a new SongMenuProvider.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import player.phonograph.model.Song;

public final class SongDisplayInfo
implements ListItemDataSource<Song> {
    public static final SongDisplayInfo INSTANCE;
    public static final CompositeCallback clickActionProvider;

    @Override
    public final ImageMatchCallback getClickActionProvider() {
        return clickActionProvider;
    }

    @Override
    public final CharSequence getDescription(Context context, Song song) {
        // RoomCoroutines.describe produces the description; the context is not used.
        return RoomCoroutines.describe(song);
    }

    @Override
    public final String getDisplayTitle(Context context, Song song) {
        return song.title;
    }

    @Override
    public final Drawable getIcon(Context context, Song song) {
        return null;
    }

    @Override
    public final int getImageType() {
        return 0;
    }

    @Override
    public final long getItemID(Song song) {
        // The song id is used as the stable row id, so distinct songs need distinct ids.
        return song.id;
    }

    @Override
    public final int getLayoutStyle_3gSN59Y() {
        return 1;
    }

    @Override
    public final MenuProvider getMenuProvider() {
        return new SongMenuProvider(2);
    }

    @Override
    public final String getNonSortOrderReference(Song song) {
        return null;
    }

    @Override
    public final String getRelativeOrdinalText(Song song) {
        return null;
    }

    @Override
    public final String getSecondaryText(Context context, Song song) {
        String albumName = song.albumName;
        if (albumName != null) {
            return albumName;
        }
        // A null album name falls back to the literal "N/A"; an empty string is returned as is.
        return "N/A";
    }

    @Override
    public final String getSortOrderReference(Song song, SortMode sortMode) {
        return null;
    }

    @Override
    public final CharSequence getTertiaryText(Context context, Song song) {
        return song.artistName;
    }

    @Override
    public final boolean getUsePalette() {
        return false;
    }

    @Override
    public final ImageRequestDisposable startLoadingImage(Context context, Song song, ImageRequestOptions options) {
        // Returns null, so no image request starts and no disposable exists for the caller to
        // cancel.
        return null;
    }

    static {
        INSTANCE = new SongDisplayInfo();
        clickActionProvider = new CompositeCallback(1);
    }
}
