package unnamed

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import player.phonograph.service.MusicService
import player.phonograph.service.util.MediaButtonIntentReceiver

/** Makes the media session of [MediaSessionCreator]. */
object MediaSessions {

    /**
     * An active session whose transport controls reach [service]; its media buttons (and those
     * that come while no session runs, through [MediaButtonIntentReceiver]) become service commands.
     */
    @JvmStatic
    fun create(service: MusicService): MediaSession = MediaSession(service, "MusicService").apply {
        setCallback(object : MediaSession.Callback() {
            override fun onPlay() = service.play()
            override fun onPause() = service.pause()
            override fun onSkipToNext() = service.playNextSong(true)
            override fun onSkipToPrevious() = service.back()
            override fun onStop() = service.quit()
            override fun onSeekTo(pos: Long) = service.seekTo(pos.toInt())
            override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean =
                MediaButtonIntentReceiver.handleIntent(service, mediaButtonIntent)
        })
        val receiver = Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(ComponentName(service, MediaButtonIntentReceiver::class.java))
        setMediaButtonReceiver(PendingIntent.getBroadcast(service, 0, receiver, PendingIntent.FLAG_IMMUTABLE))
        isActive = true
    }
}
