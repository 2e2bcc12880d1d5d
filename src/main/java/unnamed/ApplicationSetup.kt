package unnamed

import android.app.Application
import android.content.Context
import org.koin.core.context.GlobalContext
import player.phonograph.model.Song
import player.phonograph.model.service.QueueObserver
import player.phonograph.model.service.RepeatMode

/**
 * The app-wide playing queue (a Koin singleton; BaseMusicActivity and MusicService hold it). Its
 * [queue] holds the play order, the unshuffled order, the position and the repeat and shuffle
 * modes; every edit of the lists goes through [PlaybackQueue.update] with a [QueuesAndPosition]
 * function. Position and modes are saved with [PlaybackQueue.saveToPreferences], the two lists in
 * the [ContextSetup] store with [PlaybackQueue.updateService], and both are read back on creation,
 * so the queue survives a restart. Every change is told to the [observers] (outside this manager's
 * monitor); callers add and remove them while holding the list's monitor.
 */
class ApplicationSetup(private val application: Application) {

    @JvmField
    val queue: PlaybackQueue

    @JvmField
    val observers: ArrayList<QueueObserver> = ArrayList()

    init {
        val store = GlobalContext.get().get<ContextSetup>()
        val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val repeat = preferences.getInt(KEY_REPEAT_MODE, RepeatMode.NONE.value)
        val shuffle = preferences.getInt(KEY_SHUFFLE_MODE, ShuffleMode.NONE.value)
        queue = PlaybackQueue(
            store.queue(ContextSetup.PLAYING_QUEUE),
            store.queue(ContextSetup.ORIGINAL_PLAYING_QUEUE),
            preferences.getInt(KEY_CURRENT_POSITION, 0),
            ShuffleMode.entries.firstOrNull { it.value == shuffle } ?: ShuffleMode.NONE,
            RepeatMode.entries.firstOrNull { it.value == repeat } ?: RepeatMode.NONE,
        )
    }

    /** The song at the current position, or null when the position is outside the queue. */
    @Synchronized
    fun currentSong(): Song? = playingQueue().getOrNull(queue.position)

    @Synchronized
    fun currentPosition(): Int = queue.position

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun playingQueue(): List<Song> = queue.songs as List<Song>

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun originalPlayingQueue(): List<Song> = queue.originalSongs as List<Song>

    /** Stored value: 0 none, 1 shuffle. */
    @Synchronized
    fun shuffleMode(): Int = queue.shuffleState.value

    @Synchronized
    fun repeatMode(): RepeatMode = queue.repeatState

    // Queue edits

    /**
     * Replaces the queue by [songs] and makes [position] current. With [shuffle] (or, when null,
     * while shuffle is on) the play order is shuffled with the song at [position] first.
     */
    fun swapQueue(songs: List<Song>, position: Int, shuffle: Boolean? = null) {
        val shuffleChanged = shuffle != null && shuffle != (shuffleMode() == ShuffleMode.SHUFFLE.value)
        edit(lists = true, shuffleChanged = shuffleChanged) {
            if (shuffle != null) queue.shuffleState = if (shuffle) ShuffleMode.SHUFFLE else ShuffleMode.NONE
            val start = position.coerceIn(0, (songs.size - 1).coerceAtLeast(0))
            update {
                if (queue.shuffleState == ShuffleMode.SHUFFLE && songs.isNotEmpty()) {
                    QueuesAndPosition(0, shuffledWithFirst(songs, start), songs)
                } else {
                    QueuesAndPosition(start, songs, songs)
                }
            }
        }
    }

    /** Makes [position] current (ignored outside the queue). */
    fun setPosition(position: Int) {
        edit(lists = false) {
            if (position in playingQueue().indices) synchronized(queue.positionLock) { queue.position = position }
        }
    }

    /** Inserts [songs] right after the current song (in the unshuffled order after it too). */
    fun playNext(songs: List<Song>) {
        edit(lists = true) {
            update { state ->
                val current = state.songs().getOrNull(state.currentSongPosition)
                val at = if (state.songs().isEmpty()) 0 else state.currentSongPosition + 1
                val originalAt = if (queue.shuffleState == ShuffleMode.NONE) at
                else state.originals().indexOf(current) + 1
                QueuesAndPosition(
                    state.currentSongPosition,
                    state.songs().toMutableList().apply { addAll(at, songs) },
                    state.originals().toMutableList().apply { addAll(originalAt, songs) },
                )
            }
        }
    }

    /** Appends [songs] to the end of the queue. */
    fun enqueue(songs: List<Song>) {
        edit(lists = true) {
            update { state ->
                QueuesAndPosition(state.currentSongPosition, state.songs() + songs, state.originals() + songs)
            }
        }
    }

    /**
     * Moves the entry at [from] to [to] (remove, then insert); the position keeps pointing at the
     * same song. The unshuffled order follows only while shuffle is off.
     */
    fun move(from: Int, to: Int) {
        edit(lists = true) {
            val size = playingQueue().size
            if (from !in 0 until size || to !in 0 until size || from == to) return@edit
            update { state ->
                val position = state.currentSongPosition
                val originals = state.originals().toMutableList()
                if (queue.shuffleState == ShuffleMode.NONE) originals.add(to, originals.removeAt(from))
                QueuesAndPosition(
                    when {
                        from == position -> to
                        to <= position && position < from -> position + 1
                        from < position && position <= to -> position - 1
                        else -> position
                    },
                    state.songs().toMutableList().apply { add(to, removeAt(from)) },
                    originals,
                )
            }
        }
    }

    /**
     * Removes the entry at [index]. An earlier entry moves the position back by one, so the current
     * song stays current; removing the current entry makes the following one current.
     */
    fun remove(index: Int) {
        edit(lists = true) {
            if (index !in playingQueue().indices) return@edit
            update { state ->
                val song = state.songs()[index]
                val songs = state.songs().toMutableList().apply { removeAt(index) }
                val originals = state.originals().toMutableList().apply {
                    if (queue.shuffleState == ShuffleMode.NONE && index < size) removeAt(index) else remove(song)
                }
                var position = state.currentSongPosition
                if (index < position) position--
                QueuesAndPosition(position.coerceIn(0, (songs.size - 1).coerceAtLeast(0)), songs, originals)
            }
        }
    }

    /** Empties the queue. */
    fun clear() = swapQueue(emptyList(), 0)

    /**
     * Takes the lists that [store] holds now (a restored backup, [PlayingQueueBackup]), keeping
     * [position] when it is still inside the queue.
     */
    fun restoreQueues(store: ContextSetup, position: Int) = edit(lists = true) {
        val songs = store.queue(ContextSetup.PLAYING_QUEUE)
        val original = store.queue(ContextSetup.ORIGINAL_PLAYING_QUEUE)
        update { QueuesAndPosition(if (position in songs.indices) position else 0, songs, original) }
    }

    // Navigation

    /**
     * The position to play after the current one, or -1 for none. At the end of a song
     * ([manual] false) REPEAT_SINGLE_SONG plays the same song again; a skip by the user moves on.
     * After the last song REPEAT_SINGLE_SONG and REPEAT_QUEUE wrap to the first, NONE stops.
     */
    @Synchronized
    fun nextPosition(manual: Boolean): Int {
        val size = playingQueue().size
        val position = queue.position
        return when {
            size == 0 -> -1
            !manual && queue.repeatState == RepeatMode.REPEAT_SINGLE_SONG -> position
            position + 1 < size -> position + 1
            queue.repeatState == RepeatMode.NONE -> -1
            else -> 0
        }
    }

    /**
     * The position to go back to, or -1 for an empty queue: the previous song; before the first
     * one the last song when repeating, else the first song again.
     */
    @Synchronized
    fun previousPosition(): Int {
        val size = playingQueue().size
        return when {
            size == 0 -> -1
            queue.position > 0 -> queue.position - 1
            queue.repeatState == RepeatMode.NONE -> 0
            else -> size - 1
        }
    }

    // Modes

    fun setRepeatMode(mode: RepeatMode) {
        synchronized(this) {
            queue.repeatState = mode
            queue.saveToPreferences(application)
        }
        observerSnapshot().forEach { it.onRepeatModeChanged(mode) }
    }

    /** NONE -> REPEAT_QUEUE -> REPEAT_SINGLE_SONG -> NONE. */
    fun cycleRepeatMode() {
        val modes = RepeatMode.entries
        setRepeatMode(modes[(repeatMode().ordinal + 1) % modes.size])
    }

    /**
     * Shuffle on: the play order is shuffled with the current song first (position 0). Shuffle off:
     * the unshuffled order comes back and the position points at the current song in it.
     */
    fun setShuffleMode(mode: ShuffleMode) {
        if (shuffleMode() == mode.value) return
        edit(lists = true, shuffleChanged = true) {
            queue.shuffleState = mode
            update { state ->
                val current = state.songs().getOrNull(state.currentSongPosition)
                val originals = state.originals()
                if (mode == ShuffleMode.SHUFFLE) {
                    val start = originals.indexOf(current).coerceAtLeast(0)
                    QueuesAndPosition(0, if (originals.isEmpty()) emptyList() else shuffledWithFirst(originals, start), originals)
                } else {
                    QueuesAndPosition(originals.indexOf(current).coerceAtLeast(0), originals, originals)
                }
            }
        }
    }

    fun toggleShuffleMode() =
        setShuffleMode(if (shuffleMode() == ShuffleMode.SHUFFLE.value) ShuffleMode.NONE else ShuffleMode.SHUFFLE)

    // Internals

    private fun update(edit: (QueuesAndPosition) -> QueuesAndPosition) =
        queue.update { state -> edit(state as QueuesAndPosition) }

    @Suppress("UNCHECKED_CAST")
    private fun QueuesAndPosition.songs(): List<Song> = playingQueue as List<Song>

    @Suppress("UNCHECKED_CAST")
    private fun QueuesAndPosition.originals(): List<Song> = originalPlayingQueue as List<Song>

    /** Runs [block] under the monitor, saves, then tells the observers what changed. */
    private inline fun edit(lists: Boolean, shuffleChanged: Boolean = false, block: () -> Unit) {
        val songs: List<Song>
        val original: List<Song>
        val song: Song?
        val position: Int
        val shuffle: Int
        synchronized(this) {
            block()
            queue.saveToPreferences(application)
            if (lists) queue.updateService(application)
            songs = playingQueue()
            original = originalPlayingQueue()
            song = currentSong()
            position = queue.position
            shuffle = queue.shuffleState.value
        }
        val targets = observerSnapshot()
        if (shuffleChanged) targets.forEach { it.onShuffleModeChanged(shuffle) }
        if (lists) targets.forEach { it.onQueueChanged(songs, original) }
        targets.forEach { it.onCurrentPositionChanged(song, position) }
    }

    private fun observerSnapshot(): List<QueueObserver> = synchronized(observers) { observers.toList() }

    private fun shuffledWithFirst(songs: List<Song>, first: Int): List<Song> {
        val rest = songs.toMutableList()
        val head = rest.removeAt(first)
        rest.shuffle()
        return listOf(head) + rest
    }

    companion object {
        /** The preferences and keys that [PlaybackQueue.saveToPreferences] writes. */
        const val PREFERENCES = "queue_manager_cfg"
        const val KEY_CURRENT_POSITION = "CURRENT_POSITION"
        const val KEY_REPEAT_MODE = "REPEAT_MODE"
        const val KEY_SHUFFLE_MODE = "SHUFFLE_MODE"
    }
}
