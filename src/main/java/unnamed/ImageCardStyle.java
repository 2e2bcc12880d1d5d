/*
 * An item descriptor for image cards with image type 0, palette off, and a DEFAULT that sorts by
 * display name.
 */
package unnamed;

public final class ImageCardStyle extends ItemDescriptor {
    public static final ImageCardStyle DEFAULT = new ImageCardStyle(
            new SortMode(SongColumn.DISPLAY_NAME), 6);

    public static final int LAYOUT_STYLE;

    static {
        LAYOUT_STYLE = 1;
    }

    @Override
    public final int getImageType() {
        return 0;
    }

    @Override
    public final int getLayoutStyle_3gSN59Y() {
        // Returns the constant 1 whatever layout style was passed to the constructor, such as the
        // 6 given for DEFAULT.
        return LAYOUT_STYLE;
    }

    @Override
    public final boolean getUsePalette() {
        return false;
    }

    public ImageCardStyle(SortMode sortMode, int layoutStyle) {
        super(sortMode, layoutStyle);
    }
}
