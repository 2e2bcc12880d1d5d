package player.phonograph.service

import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import player.phonograph.model.Song

/**
 * The media session of the [service]: lock screen, headset and Bluetooth controls reach the
 * service through it, and it shows the current song and play state.
 */
class MediaSessionHolder(private val service: MusicService) {

    @JvmField
    val mediaSession: MediaSession = MediaSession(service, "Phonograph").apply {
        setCallback(object : MediaSession.Callback() {
            override fun onPlay() = service.play()
            override fun onPause() = service.pause()
            override fun onSkipToNext() = service.playNextSong(true)
            override fun onSkipToPrevious() = service.back()
            override fun onStop() = service.quit()
            override fun onSeekTo(pos: Long) = service.seekTo(pos.toInt())
        })
        isActive = true
    }

    fun update(song: Song?, state: PlayerState, position: Long) {
        val playbackState = when (state) {
            PlayerState.PLAYING -> PlaybackState.STATE_PLAYING
            PlayerState.PREPARING -> PlaybackState.STATE_BUFFERING
            PlayerState.PAUSED -> PlaybackState.STATE_PAUSED
            PlayerState.STOPPED -> PlaybackState.STATE_STOPPED
        }
        mediaSession.setPlaybackState(
            PlaybackState.Builder()
                .setActions(ACTIONS)
                .setState(playbackState, position, 1f)
                .build()
        )
        mediaSession.setMetadata(
            song?.let {
                MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, it.title)
                    .putString(MediaMetadata.METADATA_KEY_ARTIST, it.artistName)
                    .putString(MediaMetadata.METADATA_KEY_ALBUM, it.albumName)
                    .putLong(MediaMetadata.METADATA_KEY_DURATION, it.duration)
                    .build()
            }
        )
    }

    fun release() {
        mediaSession.isActive = false
        mediaSession.release()
    }

    private companion object {
        const val ACTIONS = PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PAUSE or
            PlaybackState.ACTION_PLAY_PAUSE or PlaybackState.ACTION_SKIP_TO_NEXT or
            PlaybackState.ACTION_SKIP_TO_PREVIOUS or PlaybackState.ACTION_STOP or PlaybackState.ACTION_SEEK_TO
    }
}
