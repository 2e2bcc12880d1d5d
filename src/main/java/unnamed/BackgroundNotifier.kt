package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Progress notifications of background work (media scan ...) on the channel [channelId].
 */
class BackgroundNotifier(private val channelId: String) {

    /** Shows or updates notification [id]: [text] with a [progress] / [max] bar, titled [channelName]'s channel. */
    fun postProgress(context: Context, channelName: String, text: String, id: Int, progress: Int, max: Int) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(channelName)
            .setContentText(text)
            .setProgress(max, progress, false)
            .setOnlyAlertOnce(true)
            .build()
        try {
            manager.notify(id, notification)
        } catch (e: SecurityException) {
            // No permission to post notifications: the scan goes on silently.
        }
    }

    fun cancel(context: Context, id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }
}
