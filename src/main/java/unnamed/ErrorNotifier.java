/*
 * Posts error notifications on the "error_notification" channel; tapping one opens the given
 * Intent. Two shared instances are created when the class loads. The id counter is static, so both
 * instances draw from one sequence, and each post moves it forward.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ErrorNotifier extends NotificationPoster {
    public static final ErrorNotifier errorInstance;
    public static final ErrorNotifier instance;
    /**
     * Id for the next post; it starts at 101 and is shared by all instances.
     */
    public static int notificationId = 101;

    static {
        ErrorNotifier errorNotifier = new ErrorNotifier();
        instance = errorNotifier;
        ErrorNotifier errorNotifier2 = new ErrorNotifier();
        errorInstance = errorNotifier2;
    }

    public void postErrorNotification(Context context, String str, String str2, Intent intent) {
        PendingIntent activity;
        context.getClass();
        str2.getClass();
        // Request code 0 with FLAG_UPDATE_CURRENT lets a later call update the extras of a
        // matching PendingIntent that already exists.
        activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationPoster.postNotification(this, context, "error_notification", notificationId, new ErrorNotificationContent(activity, str, str2, context));
        // The ids wrap modulo 1001: after 1000 comes 0, so once the sequence wraps, a new post can
        // reuse the id of an older notification.
        notificationId = (notificationId + 1) % 1001;
    }
}
