/*
 * Item descriptor with fixed answers: image type 2, layout style 1 and no palette. The layout
 * style getter returns 1 whatever value is passed to the constructor, and DEFAULT sorts by song
 * display name.
 */
package unnamed;

public final class ImageStyleEntry extends ItemDescriptor {
    public static final ImageStyleEntry DEFAULT;
    public static final int LAYOUT_STYLE;
    public static final int IMAGE_TYPE;

    static {
        // Built with layout style 1, which matches what the getter returns.
        DEFAULT = new ImageStyleEntry(new SortMode(SongColumn.DISPLAY_NAME), 1);
        LAYOUT_STYLE = 1;
        IMAGE_TYPE = 2;
    }

    @Override
    public final int getImageType() {
        return IMAGE_TYPE;
    }

    @Override
    public final int getLayoutStyle_3gSN59Y() {
        return LAYOUT_STYLE;
    }

    @Override
    public final boolean getUsePalette() {
        return false;
    }

    public ImageStyleEntry(final SortMode sort, final int layoutStyle) {
        super(sort, layoutStyle);
    }
}
