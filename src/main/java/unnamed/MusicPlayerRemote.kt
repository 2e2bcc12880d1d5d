package unnamed

import android.content.Context
import player.phonograph.model.PlayRequest
import player.phonograph.model.Song
import player.phonograph.model.service.MusicServiceConnection
import player.phonograph.model.service.RepeatMode
import player.phonograph.service.MusicService
import java.util.WeakHashMap

/**
 * The app side of the music service: the bound [service] (null while nothing is connected), the
 * connection each binding context holds, and the calls the UI makes on playback and on the queue.
 * Every call does nothing (false, 0 or empty) while no service is bound.
 */
object MusicPlayerRemote {

    /** Binding context -> its connection; an entry is removed when that context unbinds. */
    @JvmField
    val connectionMap: WeakHashMap<Context, MusicServiceConnection> = WeakHashMap()

    @JvmField
    var service: MusicService? = null

    private val queue: ApplicationSetup? get() = service?.queueManager

    // Playback

    @JvmStatic
    val isPlaying: Boolean get() = service?.isPlaying == true

    @JvmStatic
    fun resumePlaying() = service?.play() != null

    @JvmStatic
    fun pauseSong() = service?.pause() != null

    @JvmStatic
    fun togglePlayPause() = if (isPlaying) pauseSong() else resumePlaying()

    @JvmStatic
    fun playNextSong() = service?.playNextSong(true) != null

    @JvmStatic
    fun back() = service?.back() != null

    @JvmStatic
    fun playSongAt(position: Int) = service?.playSongAt(position) != null

    @JvmStatic
    fun seekTo(millis: Int) = service?.seekTo(millis) != null

    @JvmStatic
    val songProgressMillis: Int get() = service?.controller?.position() ?: 0

    @JvmStatic
    val songDurationMillis: Int get() = service?.controller?.duration() ?: 0

    // Play requests

    /** Replaces the queue by [songs] and plays from [position]; [shuffle] null keeps the mode. */
    @JvmStatic
    @JvmOverloads
    fun playNow(songs: List<Song>, position: Int = 0, shuffle: Boolean? = null): Boolean {
        if (songs.isEmpty()) return false
        return service?.playQueue(songs, position, shuffle) != null
    }

    @JvmStatic
    fun play(request: PlayRequest): Boolean = when (request) {
        PlayRequest.EmptyRequest -> false
        is PlayRequest.SongRequest -> playNow(listOf(request.song), 0)
        is PlayRequest.SongsRequest -> playNow(request.songs, request.position)
    }

    /** Queues [songs] right after the current song; an empty queue starts playing them. */
    @JvmStatic
    fun playNext(songs: List<Song>): Boolean {
        val queue = queue ?: return false
        if (queue.playingQueue().isEmpty()) return playNow(songs)
        queue.playNext(songs)
        return true
    }

    /** Adds [songs] to the end of the queue; an empty queue starts playing them. */
    @JvmStatic
    fun enqueue(songs: List<Song>): Boolean {
        val queue = queue ?: return false
        if (queue.playingQueue().isEmpty()) return playNow(songs)
        queue.enqueue(songs)
        return true
    }

    // Queue

    @JvmStatic
    val playingQueue: List<Song> get() = queue?.playingQueue() ?: emptyList()

    @JvmStatic
    val position: Int get() = queue?.currentPosition() ?: -1

    @JvmStatic
    val currentSong: Song? get() = queue?.currentSong()

    @JvmStatic
    fun moveSong(from: Int, to: Int) = queue?.move(from, to) != null

    @JvmStatic
    fun removeFromQueue(position: Int) = queue?.remove(position) != null

    @JvmStatic
    fun clearQueue() = queue?.clear() != null

    @JvmStatic
    val repeatMode: RepeatMode get() = queue?.repeatMode() ?: RepeatMode.NONE

    @JvmStatic
    fun cycleRepeatMode() = queue?.cycleRepeatMode() != null

    /** 0 none, 1 shuffle. */
    @JvmStatic
    val shuffleMode: Int get() = queue?.shuffleMode() ?: 0

    @JvmStatic
    fun toggleShuffleMode() = queue?.toggleShuffleMode() != null

    @JvmStatic
    fun setShuffleMode(mode: ShuffleMode) = queue?.setShuffleMode(mode) != null
}
