/*
 * Writes a clip to, or clears, the primary clip of the ClipboardManager obtained from the host.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardWriter implements ClipboardTarget {
    public final TaskHost clipboardHost;

    public ClipboardWriter(TaskHost clipboardHost) {
        this.clipboardHost = clipboardHost;
    }

    public final void setClipboard(ClipboardContent clip) {
        // Passing null clears the clipboard: Android P and later use clearPrimaryClip, and older
        // releases set an empty plain-text clip instead.
        if (clip == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboardHost.getClipboardManager().clearPrimaryClip();
            } else {
                clipboardHost.getClipboardManager().setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } else {
            clipboardHost.getClipboardManager().setPrimaryClip(clip.clipData);
        }
    }
}
