/*
 * Supplies the titles, secondary texts, stable IDs and icons for FileItem rows in a list.
 * describeItem produces both the description and the secondary text. getItemID mixes the path and
 * name hashes with a folder flag. startLoadingImage either queues a Coil request for song files or
 * sets a tinted icon directly. Every method that takes a data argument casts it to FileItem, so
 * any other type throws ClassCastException. Several getters return null or fixed constants.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;

import java.text.DateFormat;

import coil.Coil;
import coil.request.Disposable;
import coil.request.ImageRequest;

import player.phonograph.model.file.FileItem;
import player.phonograph.model.file.FileItem.Content;
import player.phonograph.model.file.FileItem.FolderContent;
import player.phonograph.model.file.FileItem.SongContent;
import player.phonograph.plus.R;

public final class FileItemInfoProvider {
    public ClickActionProvider clickActionProvider;
    public MenuProvider menuProvider;
    /**
     * Read only for SongContent items in startLoadingImage; when false, song files get the static
     * music icon and no request is made.
     */
    public boolean loadSongCovers;
    public boolean paletteEnabled;

    // Folders show their song count (or a plain folder label when unknown), files show their size
    public static String describeItem(Context context, FileItem item) {
        FileItem.Content content = item.content;
        if (content instanceof FileItem.FolderContent) {
            Resources resources = context.getResources();
            int songCount = ((FileItem.FolderContent) content).songCount;
            // A negative songCount means the count is unknown, so the plain folder label is shown
            // instead; zero still goes through the plural string, e.g. 3 gives the item_songs
            // quantity string for 3.
            if (songCount >= 0) {
                return resources.getQuantityString(R.plurals.item_songs, songCount, Integer.valueOf(songCount));
            }
            return resources.getString(R.string.label_folder);
        }
        // Any item that is not a folder shows its byte size, formatted for the context's locale by
        // Formatter.formatFileSize.
        return Formatter.formatFileSize(context, item.size);
    }

    public final ClickActionProvider getClickActionProvider() {
        return clickActionProvider;
    }

    public final CharSequence getDescription(Context context, Object data) {
        FileItem item = (FileItem) data;
        return describeItem(context, item);
    }

    public final String getDisplayTitle(Context context, Object data) {
        FileItem item = (FileItem) data;
        return item.name;
    }

    public final Drawable getIcon(Context context, Object data) {
        return null;
    }

    public final int getImageType() {
        return 2;
    }

    public final long getItemID(Object data) {
        FileItem item = (FileItem) data;
        // Shifting after widening to long keeps the shifted hashes from being cut to 32 bits.
        // Example: path hash 1, name hash 2, folder: 65536 + 4 + 1 + 1 = 65542. A file with the
        // same path and name gets 65541.
        return ((long) item.path.hashCode() << 16) + ((long) item.name.hashCode() << 1)
                + (item.content instanceof FileItem.FolderContent ? 1 : 0) + 1;
    }

    public final int getLayoutStyle_3gSN59Y() {
        return 1;
    }

    public final MenuProvider getMenuProvider() {
        return menuProvider;
    }

    public final String getNonSortOrderReference(Object data) {
        return null;
    }

    public final String getRelativeOrdinalText(Object data) {
        return null;
    }

    public final String getSecondaryText(Context context, Object data) {
        return describeItem(context, (FileItem) data);
    }

    public final String getSortOrderReference(Object data, SortMode sortMode) {
        return null;
    }

    public final CharSequence getTertiaryText(Context context, Object data) {
        FileItem item = (FileItem) data;
        // Dividing by 1000 and multiplying back drops the milliseconds, e.g. 1234567 becomes
        // 1234000, before formatting with the default locale's date-time format.
        long seconds = item.dateModified / 1000L;
        return DateFormat.getDateTimeInstance().format(Long.valueOf(seconds * 1000L));
    }

    public boolean getUsePalette() {
        return false;
    }

    public final Disposable startLoadingImage(Context context, Object data, ImageTarget target) {
        FileItem item = (FileItem) data;
        FileItem.Content content = item.content;
        if (content instanceof FileItem.SongContent) {
            if (loadSongCovers) {
                coil.ImageLoader loader = Coil.imageLoader(context);
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                // The FileItem itself is the request data. Placeholder and error use the same
                // tinted music icon, so a failed or missing cover still shows that icon.
                builder.data(item);
                Drawable drawable = ThemeUtil.INSTANCE.tintedDrawable(context, R.drawable.ic_file_music_white_24dp, ThemeUtil.INSTANCE.iconColor(context));
                builder.placeholder(drawable);
                builder.error(drawable);
                builder.target(target);
                // Only this path returns a Disposable the caller can cancel; the static-icon paths
                // set the drawable at once and return null.
                return loader.enqueue(builder.build());
            }
            Drawable drawable = ThemeUtil.INSTANCE.tintedDrawable(context, R.drawable.ic_file_music_white_24dp, ThemeUtil.INSTANCE.iconColor(context));
            target.setDrawable(drawable);
            return null;
        }
        Drawable drawable;
        if (content instanceof FileItem.FolderContent) {
            drawable = ThemeUtil.INSTANCE.tintedDrawable(context, R.drawable.ic_folder_white_24dp, ThemeUtil.INSTANCE.iconColor(context));
        } else {
            drawable = ThemeUtil.INSTANCE.tintedDrawable(context, R.drawable.ic_file_music_white_24dp, ThemeUtil.INSTANCE.iconColor(context));
        }
        target.setDrawable(drawable);
        return null;
    }
}
