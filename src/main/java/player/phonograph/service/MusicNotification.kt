package player.phonograph.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import coil.request.Disposable
import player.phonograph.model.Song
import player.phonograph.model.notification.NotificationAction
import player.phonograph.model.notification.NotificationActionsConfigDefaults
import player.phonograph.plus.R

/**
 * The playback notification (id 1, channel "playing_notification"): the current song with the
 * configured transport buttons. While playing (or preparing to play) it keeps the service in the
 * foreground; paused or stopped, the service leaves the foreground and the notification stays
 * (detached). Tapping opens the app, dismissing sends stop-and-quit to the service. Its large icon
 * is the current song's cover (the default cover until that is loaded, or when there is none).
 */
class MusicNotification(private val service: MusicService) {

    private val manager = service.getSystemService(NotificationManager::class.java)

    /** The song whose cover was last asked for, its cover once loaded, and the pending request. */
    private var coverSong: Song? = null
    private var cover: Bitmap? = null
    private var coverRequest: Disposable? = null
    private var requestingCover = false

    init {
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                CHANNEL_ID, service.getString(R.string.service_playing_notification), NotificationManager.IMPORTANCE_LOW
            )
            channel.description = service.getString(R.string.service_playing_notification_description)
            channel.setShowBadge(false)
            manager.createNotificationChannel(channel)
        }
    }

    /** Posts the notification for the current state, or removes it while the service quits. */
    fun update() {
        if (service.quitting) {
            remove()
            return
        }
        // Preparing a song to play counts as playing; loading one paused does not.
        val playing = service.controller.willPlay
        requestCover(service.queueManager.currentSong())
        val notification = build(playing)
        manager.notify(NOTIFICATION_ID, notification)
        if (playing) {
            startForeground(notification)
        } else {
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
        }
    }

    /** Puts the service in the foreground with the current notification, whatever the state. */
    fun startForeground() = startForeground(build(service.controller.isPlaying))

    fun remove() {
        coverRequest?.dispose()
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        manager.cancel(NOTIFICATION_ID)
    }

    /** Starts loading [song]'s cover unless it is the one already asked for; reposts when it arrives. */
    private fun requestCover(song: Song?) {
        if (song == coverSong) return
        coverRequest?.dispose()
        coverSong = song
        cover = null
        coverRequest = null
        if (song == null) return
        requestingCover = true
        try {
            // A cached cover comes back at once, inside this call.
            coverRequest = service.coverLoader.load(song) { bitmap, _ ->
                if (coverSong == song) {
                    cover = bitmap as Bitmap?
                    if (!requestingCover) update()
                }
            }
        } finally {
            requestingCover = false
        }
    }

    private fun startForeground(notification: Notification) {
        val type = if (Build.VERSION.SDK_INT >= 29) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK else 0
        try {
            ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, type)
        } catch (e: IllegalStateException) {
            // Android 12+ refuses a foreground start from the background; the notification is posted anyway.
            Log.w("MusicNotification", "Can't start foreground", e)
        }
    }

    private fun build(playing: Boolean): Notification {
        val song = service.queueManager.currentSong()
        val config = NotificationActionsConfigDefaults.defaultConfig()
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(song?.title ?: service.getString(R.string.service_nothing_playing))
            .setContentText(song?.artistName)
            .setSubText(song?.albumName)
            .setLargeIcon(cover ?: service.coverLoader.lazyDecoder.value as Bitmap)
            .setOngoing(playing)
            .setShowWhen(false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setDeleteIntent(servicePendingIntent(MusicService.ACTION_STOP_AND_QUIT_NOW))
        service.packageManager.getLaunchIntentForPackage(service.packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(service, 0, it, FLAGS))
        }
        val compact = ArrayList<Int>()
        config.actions.forEachIndexed { index, item ->
            val action = item.notificationAction
            val (icon, label) = when (action) {
                NotificationAction.Prev -> R.drawable.ic_skip_previous_white_24dp to R.string.service_action_previous
                NotificationAction.Next -> R.drawable.ic_skip_next_white_24dp to R.string.service_action_next
                NotificationAction.PlayPause ->
                    if (playing) R.drawable.ic_pause_white_24dp to R.string.service_action_pause
                    else R.drawable.ic_play_arrow_white_24dp to R.string.service_action_play
            }
            builder.addAction(icon, service.getString(label), servicePendingIntent(action.intentAction))
            if (item.displayInCompat) compact.add(index)
        }
        val style = MediaStyle()
            .setMediaSession(MediaSessionCompat.Token.fromToken(service.sessionHolder.mediaSession.sessionToken))
            .setShowActionsInCompactView(*compact.take(3).toIntArray())
        return builder.setStyle(style).build()
    }

    /** An intent with [action] for the service; all share request code 0, told apart by action. */
    private fun servicePendingIntent(action: String): PendingIntent {
        val intent = Intent(action).setComponent(ComponentName(service, MusicService::class.java))
        return PendingIntent.getService(service, 0, intent, FLAGS)
    }

    companion object {
        const val CHANNEL_ID = "playing_notification"
        const val NOTIFICATION_ID = 1
        private const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
