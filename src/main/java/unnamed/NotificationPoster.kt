package unnamed

import android.content.Context
import androidx.core.app.NotificationCompat

/** A poster of notifications on a channel of its own ([ErrorNotifier]'s errors). */
abstract class NotificationPoster {
    companion object {
        /** Posts notification [id] on [channelId], set up by [content], through [NotificationUtil]. */
        @JvmStatic
        fun postNotification(poster: NotificationPoster, context: Context, channelId: String, id: Int, content: NotificationCompat.Builder.() -> Unit) =
            NotificationUtil.showNotification(NotificationChannelInfo.ERROR, context, channelId, id, content)
    }
}

/** An error notification: [title] and [message] (expandable), opening [intent] when tapped. */
class ErrorNotificationContent(
    private val intent: android.app.PendingIntent, private val title: String?, private val message: String, private val context: Context,
) : (NotificationCompat.Builder) -> Unit {
    override fun invoke(builder: NotificationCompat.Builder) {
        builder.setContentTitle(title).setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message)).setContentIntent(intent)
    }
}
