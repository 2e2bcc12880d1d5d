/*
 * Returns one fixed default value for each integer kind chosen at construction. The values are
 * strings, boxed integers, opaque ARGB colors parsed from hex, and collections of public storage
 * directory paths. The path-based kinds query Environment on every invoke call, so they reflect
 * the device's storage at that moment. A kind outside 0 to 28 falls back to an empty string.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Supplies default values; {@code kind} selects which one.
 */
public final class DefaultValueProvider3 implements Function0<Object> {
    /**
     * Set once by the constructor. Every value outside 0 to 28 selects the default branch.
     */
    public final int kind;

    public DefaultValueProvider3(int i) {
        this.kind = i;
    }

    /**
     * Returns the default value selected by {@code kind}.
     */
    @Override
    public final Object invoke() {
        // The result type depends on kind, so callers must cast to what they expect. For example,
        // kind 7 yields a boxed int color, kind 9 a List of three path strings, and kind 27 a
        // single path String.
        switch (this.kind) {
            case 0:
                return "id:0";

            case 1:
                return 131372;

            case 2:
                File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                // Collections.singleton gives an immutable one-element set holding the path of the
                // public music directory.
                return Collections.singleton(musicDir.getPath());

            case 3:
                return 131772;

            case 4:
                return 131472;

            case 5:
                return "standard";

            case 6:
                return "id:0";

            case 7:
                // Color.parseColor with six hex digits returns an opaque color, so "#2979FF"
                // becomes the int 0xFF2979FF.
                return Color.parseColor("#2979FF");

            case 8:
                return "id:0";

            case 9:
                // Arrays.asList returns a fixed-size list with the alarms, notifications and
                // ringtones paths, in that order.
                return Arrays.asList(new String[]{
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).getPath(),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).getPath(),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getPath(),
                });

            case 10:
                return Color.parseColor("#3949AB");

            case 11:
                return 131672;

            case 12:
                return Color.parseColor("#EF6C00");

            case 13:
                return "center";

            case 14:
                return "auto_lightblack";

            case 15:
                return 0;

            case 16:
                return 102;

            case 17:
                return 1;

            case 18:
                return 12;

            case 19:
                return 6;

            case 20:
                return 3;

            case 21:
                return "id:0";

            case 22:
                return "{}";

            case 23:
                return 2;

            case 24:
                return 8;

            case 25:
                return "id:0";

            case 26:
                return 16;

            case 27:
                // music directory, else external storage root, else storage or data directory
                File publicMusicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                // A candidate directory is used only if it exists and is a directory; otherwise
                // path stays null and the next candidate is tried.
                String path = publicMusicDir.exists() && publicMusicDir.isDirectory() ? publicMusicDir.getAbsolutePath() : null;
                if (path != null) {
                    return path;
                }
                File storageDir = Environment.getExternalStorageDirectory();
                path = storageDir.exists() && storageDir.isDirectory() ? storageDir.getAbsolutePath() : null;
                if (path == null) {
                    // Environment.getStorageDirectory is only available from API 30, so older
                    // devices use the data directory. This last fallback is returned without an
                    // existence check.
                    File fallbackDir = Build.VERSION.SDK_INT >= 30 ? Environment.getStorageDirectory() : Environment.getDataDirectory();
                    path = fallbackDir.getAbsolutePath();
                }
                return path;

            case 28:
                // A fixed-size list of four separator tokens. The surrounding spaces are part of
                // each token.
                return Arrays.asList(new String[]{
                        ";", " / ", " & ", "ft. ",
                });

            default:
                return "";
        }
    }
}
