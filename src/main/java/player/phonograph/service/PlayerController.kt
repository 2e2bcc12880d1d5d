package player.phonograph.service

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.util.Log
import player.phonograph.model.Song
import unnamed.AudioFocusHelper

/**
 * What the player is doing. PLAYING and PREPARING keep the service in the foreground, PAUSED and
 * STOPPED let it go (the notification stays); [isPlaying] shows the pause button.
 */
enum class PlayerState(@JvmField val isPlaying: Boolean) { PLAYING(true), PREPARING(true), PAUSED(false), STOPPED(false) }

/**
 * Plays one song at a time with the platform [mediaPlayer] and holds the audio focus while playing:
 * a lasting loss pauses, a short loss pauses and resumes on regain, "may duck" lowers the volume.
 * State changes and the end of a song go to the [service].
 */
class PlayerController(private val service: MusicService) :
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    AudioManager.OnAudioFocusChangeListener {

    @JvmField
    var playerState: PlayerState = PlayerState.STOPPED

    /** The song loaded (or being loaded) into [mediaPlayer]. */
    @JvmField
    var currentSong: Song? = null

    private val attributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .build()

    @JvmField
    val mediaPlayer: MediaPlayer = MediaPlayer().apply {
        setAudioAttributes(attributes)
        setOnPreparedListener(this@PlayerController)
        setOnCompletionListener(this@PlayerController)
        setOnErrorListener(this@PlayerController)
    }

    private val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(attributes)
        .setOnAudioFocusChangeListener(this)
        .build()

    private var prepared = false

    /** The playback speed, applied while playing (a non-zero speed set on a paused MediaPlayer starts it). */
    var speed: Float = 1f
        set(value) {
            field = value
            if (isPlaying) applySpeed()
        }

    private fun applySpeed() {
        mediaPlayer.playbackParams = PlaybackParams().setSpeed(speed)
    }
    private var playWhenPrepared = false
    private var resumeOnFocusGain = false

    val isPlaying: Boolean get() = playerState == PlayerState.PLAYING

    /** True while playing or about to play once prepared. */
    val willPlay: Boolean get() = isPlaying || (playerState == PlayerState.PREPARING && playWhenPrepared)

    /** Loads [song] (its file path) and starts it once prepared when [play]. False if it can't be opened. */
    fun load(song: Song, play: Boolean): Boolean {
        currentSong = song
        prepared = false
        playWhenPrepared = play
        return try {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(song.data)
            mediaPlayer.prepareAsync()
            setState(PlayerState.PREPARING)
            true
        } catch (e: Exception) {
            Log.e(TAG, "Can't play ${song.data}", e)
            setState(PlayerState.STOPPED)
            false
        }
    }

    /** Starts or resumes the loaded song; false without a loaded song or without audio focus. */
    fun play(): Boolean {
        if (currentSong == null || playerState == PlayerState.STOPPED) return false
        if (!prepared) {
            playWhenPrepared = true
            return true
        }
        if (AudioFocusHelper.requestFocus(audioManager, focusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return false
        }
        mediaPlayer.setVolume(1f, 1f)
        mediaPlayer.start()
        applySpeed()
        setState(PlayerState.PLAYING)
        return true
    }

    fun pause() {
        playWhenPrepared = false
        if (prepared && mediaPlayer.isPlaying) mediaPlayer.pause()
        if (playerState == PlayerState.PLAYING || playerState == PlayerState.PREPARING) setState(PlayerState.PAUSED)
    }

    /** Unloads the song and gives the audio focus back. */
    fun stop() {
        playWhenPrepared = false
        prepared = false
        currentSong = null
        mediaPlayer.reset()
        AudioFocusHelper.abandonFocus(audioManager, focusRequest)
        setState(PlayerState.STOPPED)
    }

    fun release() {
        AudioFocusHelper.abandonFocus(audioManager, focusRequest)
        mediaPlayer.release()
    }

    fun seekTo(millis: Int) {
        if (prepared) mediaPlayer.seekTo(millis)
    }

    /** Progress in the loaded song in ms, 0 before it is prepared. */
    fun position(): Int = if (prepared) mediaPlayer.currentPosition else 0

    fun duration(): Int = if (prepared) mediaPlayer.duration else 0

    override fun onPrepared(mp: MediaPlayer) {
        prepared = true
        if (playWhenPrepared) {
            playWhenPrepared = false
            if (!play()) setState(PlayerState.PAUSED)
        } else {
            setState(PlayerState.PAUSED)
        }
    }

    override fun onCompletion(mp: MediaPlayer) {
        setState(PlayerState.PAUSED)
        service.onSongCompleted()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Log.e(TAG, "MediaPlayer error $what/$extra on ${currentSong?.data}")
        prepared = false
        setState(PlayerState.STOPPED)
        return true
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                mediaPlayer.setVolume(1f, 1f)
                if (resumeOnFocusGain) {
                    resumeOnFocusGain = false
                    play()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                resumeOnFocusGain = false
                pause()
                AudioFocusHelper.abandonFocus(audioManager, focusRequest)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                resumeOnFocusGain = isPlaying
                pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (isPlaying) mediaPlayer.setVolume(0.2f, 0.2f)
        }
    }

    private fun setState(state: PlayerState) {
        playerState = state
        service.onPlayerStateChanged()
    }

    private companion object {
        const val TAG = "PlayerController"
    }
}
