/*
 * Finds album art by checking the audio file's parent directory for a fixed list of image names.
 * The first match is returned to Coil as a disk-sourced image.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import coil.decode.DataSource;
import coil.decode.ImageSource;
import coil.decode.ImageSources;
import coil.fetch.FetchResult;
import coil.fetch.SourceResult;
import coil.size.Size;
import okio.FileSystem;
import okio.Path;

public final class FolderCoverFinder implements CoverFinder {

    /**
     * The names are checked in this order, so cover.jpg wins over folder.png when both exist.
     * Names match exactly, so case matters on case-sensitive file systems.
     */
    public final String[] coverFileNames = new String[]{"cover.jpg", "album.jpg", "folder.jpg", "cover.png", "album.png", "folder.png"};

    @Override
    public int getId() {
        return 7;
    }

    // Looks for a known cover image file in the directory of the given path
    @Override
    public FetchResult loadArtwork(String str, long j, Context context, Size size, boolean z) {
        // The getClass calls only force a NullPointerException when an argument is null.
        str.getClass();
        context.getClass();
        size.getClass();
        File parentDir = new File(str).getParentFile();

        // A path with no parent, such as a bare file name, returns null, the same as a folder with
        // no cover.
        if (parentDir != null) {
            for (String str2 : this.coverFileNames) {
                File file = new File(parentDir, str2);
                if (file.exists()) {
                    FileSystem fileSource = FileSystem.SYSTEM;
                    ImageSource cacheValue = ImageSources.create(Path.get(file.toString(), true), fileSource, str, null);
                    DataSource dataSource = DataSource.DISK;
                    return new SourceResult(cacheValue, null, dataSource);
                }
            }
        }

        // Null signals that no listed cover file exists next to the song.
        return null;
    }

}
