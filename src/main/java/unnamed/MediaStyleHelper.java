/*
 * Sets remote playback info on a notification media style only when buildForSystem is true, and
 * returns the same style object either way.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

public abstract class MediaStyleHelper {
    public static Notification.MediaStyle applyRemotePlaybackInfo(
            Notification.MediaStyle mediaStyle, CharSequence deviceName, int iconResId,
            PendingIntent deviceIntent, Boolean buildForSystem) {
        // Unboxing throws NullPointerException when the flag is null.
        if (buildForSystem) {
            mediaStyle.setRemotePlaybackInfo(deviceName, iconResId, deviceIntent);
        }
        return mediaStyle;
    }
}
