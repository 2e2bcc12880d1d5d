package unnamed;

import android.content.Context;

import java.io.File;

public final class FolderCoverFinder implements CoverFinder {

    public final String[] coverFileNames = new String[]{"cover.jpg", "album.jpg", "folder.jpg", "cover.png", "album.png", "folder.png"};

    @Override
    public int getId() {
        return 7;
    }

    // Looks for a known cover image file in the directory of the given path
    @Override
    public CoverResult find(String str, long j, Context context, Size size, boolean z) {
        str.getClass();
        context.getClass();
        size.getClass();
        File parentDir = new File(str).getParentFile();

        if (parentDir != null) {
            for (String str2 : this.coverFileNames) {
                File file = new File(parentDir, str2);
                if (file.exists()) {
                    String fileSource = FileSource.INSTANCE;
                    CacheValue cacheValue = AppHelpersKt.createStateHolder(OpenHelperFactory.fromPath(file.toString(), true), str, 10);
                    DataSource dataSource = DataSource.DISK;
                    return new FileCoverResult(cacheValue, null, dataSource);
                }
            }
        }

        return null;
    }

}
