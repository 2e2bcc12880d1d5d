package unnamed

import android.graphics.Bitmap
import android.media.session.MediaSession
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import player.phonograph.model.Song
import player.phonograph.service.MusicService
import player.phonograph.service.PlayerState

/**
 * The media session of a [MusicService] (its `sessionHolder`): the session that
 * [createMediaSession] makes, as [mediaSession] for the notification's media style; it shows the
 * current song (with its cover, once loaded) and play state to the lock screen, headsets and
 * Bluetooth devices; the system's media controls show the cover from there.
 */
abstract class SessionCreatorBase(private val service: MusicService) {

    abstract fun createMediaSession(musicService: MusicService): MediaSession

    @JvmField
    val mediaSession: MediaSessionCompat = MediaSessionCompat.fromMediaSession(service, createMediaSession(service))

    /** The song whose cover is in the metadata, and that cover. */
    private var lastSong: Song? = null
    private var lastBitmap: Bitmap? = null

    fun update(song: Song?, state: PlayerState, position: Long) {
        val playbackState = when (state) {
            PlayerState.PLAYING -> PlaybackStateCompat.STATE_PLAYING
            PlayerState.PREPARING -> PlaybackStateCompat.STATE_BUFFERING
            PlayerState.PAUSED -> PlaybackStateCompat.STATE_PAUSED
            PlayerState.STOPPED -> PlaybackStateCompat.STATE_STOPPED
        }
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(playbackState, position, 1f)
                .build()
        )
        if (song == null) {
            mediaSession.setMetadata(null)
            return
        }
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artistName)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.albumName)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration)
        if (song == lastSong) builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, lastBitmap)
        mediaSession.setMetadata(builder.build())
        if (song == lastSong) return
        // The cover goes in when loaded (at once when cached).
        service.coverLoader.load(song) { bitmap, _ ->
            if (bitmap is Bitmap && service.queueManager.currentSong() == song) {
                builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                mediaSession.setMetadata(builder.build())
                lastBitmap = bitmap
                lastSong = song
            }
        }
    }

    fun release() {
        mediaSession.isActive = false
        mediaSession.release()
    }

    private companion object {
        const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
    }
}
