/*
 * Turns an absolute file path into a short storage-relative name. Paths under the primary external
 * storage root return the rest of the path with leading and trailing slashes trimmed. Paths under
 * /storage or /mnt return only the first directory name after that prefix. Any other path yields
 * null.
 */
package unnamed;

import android.os.Environment;

import kotlin.text.StringsKt;

public abstract class StoragePaths {
    /**
     * Read once when the class is initialized and reused by every call.
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String toRelativeStoragePath(String absolute) {
        String externalStorageRoot = StoragePaths.externalStorageRoot;
        // Case-sensitive prefix test that comes before the /storage branch, so a root that lies
        // under /storage keeps its full relative folder. Example: with root /storage/emulated/0,
        // the path /storage/emulated/0/Music/ gives /Music/, which is trimmed to Music.
        if (StringsKt.startsWith(absolute, externalStorageRoot, false)) {
            String relativeFolder = StringsKt.substringAfter(absolute, externalStorageRoot, "");
            // Trim leading and trailing '/' characters
            char[] chars = {'/'};
            int len = relativeFolder.length() - 1;
            int startIndex = 0;
            int endIndex = len;
            boolean startFound = false;
            // Two-phase scan: startIndex moves forward past slashes, then endIndex moves back past
            // slashes. An empty or all-slash remainder leaves startIndex past endIndex, so the
            // result is an empty string.
            while (startIndex <= endIndex) {
                char charAt = relativeFolder.charAt(!startFound ? startIndex : endIndex);
                boolean contains = false;
                for (char c : chars) {
                    if (charAt == c) {
                        contains = true;
                        break;
                    }
                }
                if (!startFound) {
                    if (!contains) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!contains) {
                        break;
                    }
                    endIndex--;
                }
            }
            CharSequence substring = relativeFolder.subSequence(startIndex, endIndex + 1);
            return substring.toString();
        } else if (StringsKt.startsWith(absolute, "/storage", false)) {
            // Example: /storage/sdcard1/Music/a.mp3 gives sdcard1, and substringBefore returns the
            // whole remainder when there is no further slash. A bare /storage has no /storage/
            // delimiter, so the result is the empty default.
            String noStorageFolder = StringsKt.substringAfter(absolute, "/storage/", "");
            return StringsKt.substringBefore(noStorageFolder, '/', noStorageFolder);
        } else if (StringsKt.startsWith(absolute, "/mnt", false)) {
            String noMntFolder = StringsKt.substringAfter(absolute, "/mnt/", "");
            return StringsKt.substringBefore(noMntFolder, '/', noMntFolder);
        }
        // Paths outside all three prefixes give null, which callers have to handle.
        return null;
    }
}
