/*
 * Posts notifications on channels other than playback's. Each NotificationChannelInfo entry gives
 * a channel's settings title and importance, and showNotification creates that channel on Android
 * O and later before it builds and posts the notification.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import player.phonograph.plus.R

/** Notification channels besides playback's: the [title] shown in the system settings. */
enum class NotificationChannelInfo(@StringRes val title: Int, val importance: Int) {
    UPGRADE(R.string.new_release_available, NotificationManager.IMPORTANCE_DEFAULT),
    ERROR(R.string.title_internal_error, NotificationManager.IMPORTANCE_DEFAULT),
}

object NotificationUtil {

    /** Posts notification [id] on [channelId] (created as [channel]), set up by [build]. */
    fun showNotification(
        channel: NotificationChannelInfo,
        context: Context,
        channelId: String,
        id: Int,
        build: NotificationCompat.Builder.() -> Unit,
    ) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so this runs before every post.
            // The shown name comes from the entry, while the id comes from channelId.
            manager.createNotificationChannel(NotificationChannel(channelId, context.getString(channel.title), channel.importance))
        }
        val builder = NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_notification).setAutoCancel(true)
        // The caller's block runs after the small icon and auto-cancel are set, so it can override
        // either of them.
        builder.apply(build)
        try {
            manager.notify(id, builder.build())
        } catch (e: SecurityException) {
            // No permission to post notifications.
        }
    }
}
