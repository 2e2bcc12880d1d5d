package unnamed

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.phonograph.App
import player.phonograph.model.PlayRequest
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
        setCallback(SessionCallback(service))
        val receiver = Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(ComponentName(service, MediaButtonIntentReceiver::class.java))
        setMediaButtonReceiver(PendingIntent.getBroadcast(service, 0, receiver, PendingIntent.FLAG_IMMUTABLE))
        isActive = true
    }

    /**
     * The session's callback: transport controls, and media ids or searches of a media browser
     * resolved by [PlayRequestCoroutine] (0: a [MediaPath] id, 1: a search) and played.
     */
    class SessionCallback(@JvmField var service: MusicService?) : MediaSession.Callback() {
        private val player get() = service!!
        override fun onPlay() = player.play()
        override fun onPause() = player.pause()
        override fun onSkipToNext() = player.playNextSong(true)
        override fun onSkipToPrevious() = player.back()
        override fun onStop() = player.quit()
        override fun onSeekTo(pos: Long) = player.seekTo(pos.toInt())
        override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean =
            MediaButtonIntentReceiver.handleIntent(player, mediaButtonIntent)
        override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) = resolve(mediaId, extras, 0)
        override fun onPlayFromSearch(query: String?, extras: Bundle?) = resolve(query.orEmpty(), extras, 1)

        private fun resolve(mediaId: String, extras: Bundle?, kind: Int) {
            // A "Play" item's id says whether it shuffles (`?shuffle=false`); others keep the mode.
            val shuffle = mediaId.substringAfter('?', "").split('&').firstOrNull { it.startsWith("shuffle=") }
                ?.substringAfter('=')?.toBooleanStrictOrNull()
            val coroutine = PlayRequestCoroutine(this, mediaId, extras ?: Bundle(), { play(it, shuffle) }, kind)
            App.instance.appScope.launch(Dispatchers.IO) { coroutine.invokeSuspend() }
        }

        private fun play(request: PlayRequest, shuffle: Boolean?) = when (request) {
            PlayRequest.EmptyRequest -> Unit
            is PlayRequest.SongRequest -> player.playQueue(listOf(request.song), 0, shuffle)
            is PlayRequest.SongsRequest -> player.playQueue(request.songs, request.position, shuffle)
        }
    }
}
