package player.phonograph.service

import android.os.Bundle
import androidx.media.MediaBrowserServiceCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.phonograph.App
import player.phonograph.model.Song
import player.phonograph.model.service.QueueObserver
import player.phonograph.model.service.RepeatMode
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import player.phonograph.plus.R
import player.phonograph.ui.appwidgets.AppWidgets
import unnamed.ArtworkLoader
import org.koin.android.ext.android.get
import unnamed.ApplicationSetup
import unnamed.MediaSessionCreator
import unnamed.MediaPath
import unnamed.NotificationPresenter
import unnamed.PlaybackNotificationManager
import unnamed.PreferenceStore
import unnamed.SongPlayHistoryContinuation

/**
 * The background playback service. Activities bind it (BaseMusicActivity.bindMusicService) and get
 * the service itself through [MusicBinder.service]; notification, widgets, media buttons and the
 * sleep timer send it the transport actions (ACTION_*) with startService. It plays the app-wide
 * [queueManager] with the [controller], follows its changes as a [QueueObserver], keeps the media
 * session and the playback notification current and broadcasts [PLAY_STATE_CHANGED] on every
 * change of the play state.
 */
class MusicService : MediaBrowserServiceCompat(), QueueObserver {

    private val binder = MusicBinder()

    lateinit var queueManager: ApplicationSetup

    /** The same queue as [queueManager], under the name some callers use. */
    lateinit var setup: ApplicationSetup

    lateinit var controller: PlayerController

    lateinit var sessionHolder: MediaSessionCreator

    lateinit var notificationController: PlaybackNotificationManager

    /** Sends the line being sung to the status bar. */
    private val statusBarLyrics = StatusBarLyrics(this)

    /** Loads (and caches) the current songs' covers for the notification; Java calls `getCoverLoader()`. */
    val coverLoader: ArtworkLoader by lazy { ArtworkLoader(this) }

    /** Set once the service is stopping for good: the notification is removed, not reposted. */
    @JvmField
    var quitting = false

    /** Quit when the current song ends (sleep timer "finish the last song"). */
    @JvmField
    var pendingQuit = false

    /** Set while [playSongAt] moves the position, so the queue observer does not load the song twice. */
    private var changingSong = false

    /** The song whose play was last recorded in the history and the play counts. */
    private var recordedSong: Song? = null

    val playerState: PlayerState get() = controller.playerState

    val isPlaying: Boolean get() = controller.isPlaying

    override fun onCreate() {
        super.onCreate()
        queueManager = get()
        setup = queueManager
        controller = PlayerController(this)
        sessionHolder = MediaSessionCreator(this)
        sessionToken = sessionHolder.mediaSession.sessionToken
        notificationController = createNotificationManager()
        AppWidgets.register(this)
        synchronized(queueManager.observers) { queueManager.observers.add(this) }
        // Loads the restored current song, paused, so play resumes it.
        queueManager.currentSong()?.let { controller.load(it, false) }
    }

    /** Media browsers bind with [SERVICE_INTERFACE]; the app's own activities get [binder]. */
    override fun onBind(intent: Intent?): IBinder? = if (intent?.action == SERVICE_INTERFACE) super.onBind(intent) else binder

    /** Every media browser (Android Auto among them) may browse the library from [MediaPath.ROOT]. */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) = BrowserRoot(MediaPath.ROOT, null)

    /** The items under [parentId], as its [MediaPath] node lists them. */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaItem>>) {
        result.detach()
        App.instance.appScope.launch(Dispatchers.IO) {
            val items = MediaPath.parse(parentId).provideEmptyList(this@MusicService)
            launch(Dispatchers.Main) { result.sendResult(items.toMutableList()) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action ?: return START_NOT_STICKY
        // Started as a foreground service (widgets, media buttons) it must show a notification at
        // once; the update after the command replaces it (or lets the service leave the foreground).
        if (!quitting) {
            startForeground(1, PlaybackNotificationManager.`_access$notificationBuilder`(notificationController, this).build())
            notificationController.currentStatus = null
        }
        when (action) {
            ACTION_TOGGLE_PAUSE -> if (controller.willPlay) pause() else play()
            ACTION_SKIP_TO_NEXT -> playNextSong(true)
            ACTION_SKIP_TO_PREVIOUS -> back()
            ACTION_STOP_AND_QUIT_NOW -> quit()
            ACTION_STOP_AND_QUIT_PENDING -> pendingQuit = true
            ACTION_CANCEL_PENDING_QUIT -> pendingQuit = false
            // Playing: only stop playing. Not playing: leave for good.
            ACTION_EXIT_OR_STOP -> if (controller.willPlay) pause() else quit()
            // A tap on a widget: widgets open the app from now on.
            AppWidgets.ACTION_CONNECT_WIDGETS -> AppWidgets.notifyWidgets(this, isPlaying, AppWidgets.ACTION_CONNECT_WIDGETS)
        }
        if (!quitting) updateNotification()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        synchronized(queueManager.observers) { queueManager.observers.remove(this) }
        AppWidgets.unregister(this)
        quitting = true
        notificationController.removeNotification()
        statusBarLyrics.release()
        controller.release()
        notificationController.active = false
        sessionHolder.release()
        super.onDestroy()
    }

    // Transport

    /** Plays (or resumes) the current song of the queue. */
    fun play() {
        val song = queueManager.currentSong() ?: return
        if (controller.currentSong != song || controller.playerState == PlayerState.STOPPED) {
            controller.load(song, true)
        } else {
            controller.play()
        }
    }

    fun pause() = controller.pause()

    /** Makes [position] current and plays it from the start. */
    fun playSongAt(position: Int) {
        changingSong = true
        try {
            queueManager.setPosition(position)
        } finally {
            changingSong = false
        }
        val song = queueManager.currentSong() ?: return
        controller.load(song, true)
    }

    /** Goes to the next song ([manual]: the user skipped; else the song ended); nothing after the end. */
    fun playNextSong(manual: Boolean) {
        val next = queueManager.nextPosition(manual)
        if (next >= 0) playSongAt(next)
    }

    fun back() {
        val previous = queueManager.previousPosition()
        if (previous >= 0) playSongAt(previous)
    }

    fun seekTo(millis: Int) {
        controller.seekTo(millis)
        onPlayerStateChanged()
    }

    /** Replaces the queue by [songs] and plays from [position] ([shuffle]: null keeps the mode). */
    fun playQueue(songs: List<Song>, position: Int, shuffle: Boolean?) {
        changingSong = true
        try {
            queueManager.swapQueue(songs, position, shuffle)
        } finally {
            changingSong = false
        }
        val song = queueManager.currentSong() ?: return controller.stop()
        controller.load(song, true)
    }

    /** Plays at [speed] (1 is normal) from now on: the speed dialog's choice. */
    fun setPlaybackSpeed(speed: Float) {
        controller.speed = speed
        onPlayerStateChanged()
    }

    /** Stops playing and the service for good. */
    fun quit() {
        pendingQuit = false
        quitting = true
        controller.pause()
        notificationController.removeNotification()
        stopSelf()
    }

    private fun updateNotification() = notificationController.updateNotification(queueManager.currentSong(), controller.playerState)

    /** The playback notification on channel "playing_notification", with the configured actions. */
    private fun createNotificationManager(): PlaybackNotificationManager {
        val manager = NotificationManagerCompat.from(this)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder("playing_notification", NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.service_playing_notification))
                .setDescription(getString(R.string.service_playing_notification_description))
                .setShowBadge(false)
                .build()
        )
        return PlaybackNotificationManager().also {
            it.service = this
            it.notificationManager = manager
            it.settingsObserver = PreferenceStore(this)
            it.playingNotification = NotificationPresenter(it)
            it.initialized = true
            // Running: covers loaded below API 30 also colour the notification.
            it.active = true
        }
    }

    // Called by the controller

    fun onSongCompleted() {
        if (pendingQuit) {
            quit()
            return
        }
        playNextSong(false)
    }

    fun onPlayerStateChanged() {
        val song = queueManager.currentSong()
        if (controller.isPlaying && song != null && song != recordedSong) {
            recordedSong = song
            // SongPlayHistoryContinuation 0 records it in the history, 1 counts the play.
            @Suppress("UNCHECKED_CAST")
            for (kind in 0..1) App.instance.appScope.launch(Dispatchers.IO, block = SongPlayHistoryContinuation(song, null, kind) as suspend CoroutineScope.() -> Unit)
        }
        sessionHolder.update(queueManager.currentSong(), controller.playerState, controller.position().toLong())
        updateNotification()
        AppWidgets.notifyWidgets(this, controller.isPlaying)
        statusBarLyrics.onPlayerStateChanged()
        sendBroadcast(Intent(PLAY_STATE_CHANGED).setPackage(packageName))
    }

    // Queue changes

    override fun onRepeatModeChanged(newMode: RepeatMode) {}

    /** Another song became current (edits, shuffle): load it, playing on if we were. */
    override fun onCurrentPositionChanged(song: Song?, position: Int) {
        if (changingSong) return
        when {
            song == null -> if (controller.currentSong != null) controller.stop()
            song != controller.currentSong -> controller.load(song, controller.willPlay)
            else -> onPlayerStateChanged()
        }
    }

    inner class MusicBinder : Binder() {
        val service: MusicService get() = this@MusicService
    }

    companion object {
        const val ACTION_TOGGLE_PAUSE = "player.phonograph.plus.togglepause"
        const val ACTION_SKIP_TO_NEXT = "player.phonograph.plus.skip_to_next"
        const val ACTION_SKIP_TO_PREVIOUS = "player.phonograph.plus.skip_to_previous"
        const val ACTION_STOP_AND_QUIT_NOW = "player.phonograph.plus.stop_and_quit_now"
        const val ACTION_STOP_AND_QUIT_PENDING = "player.phonograph.plus.stop_and_quit_pending"
        const val ACTION_CANCEL_PENDING_QUIT = "player.phonograph.plus.cancel_pending_quit"
        const val ACTION_EXIT_OR_STOP = "player.phonograph.plus.exit_or_stop"

        /** Broadcast (to this app) whenever the play state changes. */
        const val PLAY_STATE_CHANGED = "player.phonograph.plus.playstatechanged"
    }
}
