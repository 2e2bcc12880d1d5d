/*
 * Describes how an album is shown in a list, in one of two modes set by the constructor. The
 * one-argument constructor sets mode 1: it sorts by the song year column, uses fixed layout and
 * image values, and builds the secondary line from the album's year and song count. The
 * three-argument constructor sets mode 0, takes the sort mode and layout from the caller, and
 * leaves the text to the base class.
 */
package unnamed;

import android.content.Context;

import player.phonograph.model.Album;

public final class YearAlbumItem
        extends ItemDescriptor {

    public final int mode;

    public final boolean usePalette;

    public final int layoutStyle;

    public final int imageType;

    @Override
    public final int getImageType() {
        switch (mode) {
            default:
                return imageType;
        }
    }

    @Override
    public final int getLayoutStyle_3gSN59Y() {
        switch (mode) {
            default:
                return layoutStyle;
        }
    }

    @Override
    public final boolean getUsePalette() {
        switch (mode) {
            default:
                return usePalette;
        }
    }

    public YearAlbumItem(
            boolean z
    ) {
        super(new SortMode(SongColumn.YEAR), 1);
        this.mode = 1;
        this.usePalette = z;
        this.layoutStyle = 15;
        this.imageType = 2;
    }

    public YearAlbumItem(
            SortMode sortMode,
            boolean z,
            int i9
    ) {
        super(sortMode, 1);
        this.mode = 0;
        this.usePalette = z;
        this.layoutStyle = i9;
        this.imageType = 2;
    }

    @Override
    public CharSequence getDescription(
            Context context,
            Object obj
    ) {
        switch (this.mode) {
            case 1: {
                // Mode 1 assumes obj is an Album, and any other type fails the cast.
                return getSecondaryText(context, (Album) obj);
            }
            default: {
                return super.getDescription(context, obj);
            }
        }
    }

    @Override
    public String getSecondaryText(
            Context context,
            Album album
    ) {
        switch (this.mode) {
            case 1: {
                int i9 = album.getYear();
                // A year of zero or less is shown as "-", so an album with year 0 yields "-"
                // joined with its song-count text.
                return RoomCoroutines.joinInfo(i9 > 0 ? String.valueOf(i9) : "-", RoomCoroutines.songCountText(context, album.getSongCount()));
            }

            default: {
                return super.getSecondaryText(context, album);
            }
        }
    }
}
