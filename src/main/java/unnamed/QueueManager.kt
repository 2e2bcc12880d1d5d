package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import player.phonograph.model.Song
import player.phonograph.model.service.QueueObserver
import player.phonograph.model.service.RepeatMode

/**
 * The app-wide playing queue: the play order [State.songs], the unshuffled order
 * [State.originalSongs], the current position and the repeat and shuffle modes. Position and modes
 * are saved in the "queue_manager_cfg" preferences (the keys PlaybackQueue saves), the two song
 * lists in files next to them, so the queue survives a restart. Every change is saved at once and
 * told to the [observers] (outside this manager's monitor); callers add and remove them while
 * holding the list's monitor.
 */
class QueueManager(context: Context) {

    private val appContext: Context = context.applicationContext

    /**
     * Play order [songs], unshuffled [originalSongs], [position] in [songs], [shuffle] (stored value:
     * 0 none, 1 shuffle) and repeat [mode].
     */
    class State(
        @JvmField var songs: List<Song>,
        @JvmField var originalSongs: List<Song>,
        @JvmField var position: Int,
        @JvmField var shuffle: Int,
        @JvmField var mode: RepeatMode,
    )

    @JvmField
    val state: State

    @JvmField
    val observers: MutableList<QueueObserver> = ArrayList()

    init {
        val preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val repeat = preferences.getInt(KEY_REPEAT_MODE, RepeatMode.NONE.value)
        state = State(
            songs = readSongs(FILE_PLAYING_QUEUE),
            originalSongs = readSongs(FILE_ORIGINAL_QUEUE),
            position = preferences.getInt(KEY_CURRENT_POSITION, 0),
            shuffle = preferences.getInt(KEY_SHUFFLE_MODE, 0),
            mode = RepeatMode.entries.firstOrNull { it.value == repeat } ?: RepeatMode.NONE,
        )
    }

    /** The song at the current position, or null when the position is outside the queue. */
    @Synchronized
    fun currentSong(): Song? = state.songs.getOrNull(state.position)

    @Synchronized
    fun currentPosition(): Int = state.position

    @Synchronized
    fun playingQueue(): List<Song> = state.songs

    @Synchronized
    fun originalPlayingQueue(): List<Song> = state.originalSongs

    @Synchronized
    fun shuffleMode(): Int = state.shuffle

    @Synchronized
    fun repeatMode(): RepeatMode = state.mode

    // Queue edits

    /**
     * Replaces the queue by [songs] and makes [position] current. With [shuffle] (or, when null,
     * while shuffle is on) the play order is shuffled with the song at [position] first.
     */
    fun swapQueue(songs: List<Song>, position: Int, shuffle: Boolean? = null) {
        edit(queue = true, shuffleChanged = shuffle != null && shuffle != (shuffleMode() == 1)) {
            val start = position.coerceIn(0, (songs.size - 1).coerceAtLeast(0))
            if (shuffle != null) state.shuffle = if (shuffle) ShuffleMode.SHUFFLE.value else ShuffleMode.NONE.value
            state.originalSongs = songs.toList()
            if (state.shuffle == ShuffleMode.SHUFFLE.value && songs.isNotEmpty()) {
                state.songs = shuffledWithFirst(songs, start)
                state.position = 0
            } else {
                state.songs = songs.toList()
                state.position = start
            }
        }
    }

    /** Makes [position] current (ignored outside the queue). */
    fun setPosition(position: Int) {
        edit(queue = false) {
            if (position in state.songs.indices) state.position = position
        }
    }

    /** Inserts [songs] right after the current song (in the unshuffled order after it too). */
    fun playNext(songs: List<Song>) {
        edit(queue = true) {
            val current = state.songs.getOrNull(state.position)
            val at = if (state.songs.isEmpty()) 0 else state.position + 1
            state.songs = state.songs.toMutableList().apply { addAll(at, songs) }
            val originalAt = if (state.shuffle == ShuffleMode.NONE.value) at
            else state.originalSongs.indexOf(current) + 1
            state.originalSongs = state.originalSongs.toMutableList().apply { addAll(originalAt, songs) }
        }
    }

    /** Appends [songs] to the end of the queue. */
    fun enqueue(songs: List<Song>) {
        edit(queue = true) {
            state.songs = state.songs + songs
            state.originalSongs = state.originalSongs + songs
        }
    }

    /**
     * Moves the entry at [from] to [to] (remove, then insert); the position keeps pointing at the
     * same song. The unshuffled order follows only while shuffle is off.
     */
    fun move(from: Int, to: Int) {
        edit(queue = true) {
            val size = state.songs.size
            if (from !in 0 until size || to !in 0 until size || from == to) return@edit
            state.songs = state.songs.toMutableList().apply { add(to, removeAt(from)) }
            if (state.shuffle == ShuffleMode.NONE.value) {
                state.originalSongs = state.originalSongs.toMutableList().apply { add(to, removeAt(from)) }
            }
            val position = state.position
            state.position = when {
                from == position -> to
                to <= position && position < from -> position + 1
                from < position && position <= to -> position - 1
                else -> position
            }
        }
    }

    /**
     * Removes the entry at [index]. An earlier entry moves the position back by one, so the current
     * song stays current; removing the current entry makes the following one current.
     */
    fun remove(index: Int) {
        edit(queue = true) {
            if (index !in state.songs.indices) return@edit
            val song = state.songs[index]
            state.songs = state.songs.toMutableList().apply { removeAt(index) }
            state.originalSongs = state.originalSongs.toMutableList().apply {
                if (state.shuffle == ShuffleMode.NONE.value && index < size) removeAt(index) else remove(song)
            }
            if (index < state.position) state.position--
            state.position = state.position.coerceIn(0, (state.songs.size - 1).coerceAtLeast(0))
        }
    }

    /** Empties the queue. */
    fun clear() = swapQueue(emptyList(), 0)

    // Navigation

    /**
     * The position to play after the current one, or -1 for none. At the end of a song
     * ([manual] false) REPEAT_SINGLE_SONG plays the same song again; a skip by the user moves on.
     * After the last song REPEAT_SINGLE_SONG and REPEAT_QUEUE wrap to the first, NONE stops.
     */
    @Synchronized
    fun nextPosition(manual: Boolean): Int {
        val size = state.songs.size
        return when {
            size == 0 -> -1
            !manual && state.mode == RepeatMode.REPEAT_SINGLE_SONG -> state.position
            state.position + 1 < size -> state.position + 1
            state.mode == RepeatMode.NONE -> -1
            else -> 0
        }
    }

    /**
     * The position to go back to, or -1 for an empty queue: the previous song; before the first
     * one the last song when repeating, else the first song again.
     */
    @Synchronized
    fun previousPosition(): Int {
        val size = state.songs.size
        return when {
            size == 0 -> -1
            state.position > 0 -> state.position - 1
            state.mode == RepeatMode.NONE -> 0
            else -> size - 1
        }
    }

    // Modes

    fun setRepeatMode(mode: RepeatMode) {
        synchronized(this) {
            state.mode = mode
            save(songs = false)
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
        edit(queue = true, shuffleChanged = true) {
            state.shuffle = mode.value
            val current = state.songs.getOrNull(state.position)
            if (mode == ShuffleMode.SHUFFLE) {
                val start = state.originalSongs.indexOf(current).coerceAtLeast(0)
                state.songs = if (state.originalSongs.isEmpty()) emptyList()
                else shuffledWithFirst(state.originalSongs, start)
                state.position = 0
            } else {
                state.songs = state.originalSongs
                state.position = state.originalSongs.indexOf(current).coerceAtLeast(0)
            }
        }
    }

    fun toggleShuffleMode() =
        setShuffleMode(if (shuffleMode() == ShuffleMode.SHUFFLE.value) ShuffleMode.NONE else ShuffleMode.SHUFFLE)

    // Internals

    /** Runs [block] under the monitor, saves, then tells the observers what changed. */
    private inline fun edit(queue: Boolean, shuffleChanged: Boolean = false, block: () -> Unit) {
        val songs: List<Song>
        val original: List<Song>
        val song: Song?
        val position: Int
        val shuffle: Int
        synchronized(this) {
            block()
            save(songs = queue)
            songs = state.songs
            original = state.originalSongs
            song = state.songs.getOrNull(state.position)
            position = state.position
            shuffle = state.shuffle
        }
        val targets = observerSnapshot()
        if (shuffleChanged) targets.forEach { it.onShuffleModeChanged(shuffle) }
        if (queue) targets.forEach { it.onQueueChanged(songs, original) }
        targets.forEach { it.onCurrentPositionChanged(song, position) }
    }

    private fun observerSnapshot(): List<QueueObserver> = synchronized(observers) { observers.toList() }

    private fun shuffledWithFirst(songs: List<Song>, first: Int): List<Song> {
        val rest = songs.toMutableList()
        val head = rest.removeAt(first)
        rest.shuffle()
        return listOf(head) + rest
    }

    private fun save(songs: Boolean) {
        appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(KEY_CURRENT_POSITION, state.position)
            .putInt(KEY_REPEAT_MODE, state.mode.value)
            .putInt(KEY_SHUFFLE_MODE, state.shuffle)
            .apply()
        if (songs) {
            writeSongs(FILE_PLAYING_QUEUE, state.songs)
            writeSongs(FILE_ORIGINAL_QUEUE, state.originalSongs)
        }
    }

    private fun queueFile(name: String) = File(appContext.filesDir, "$name.json")

    private fun writeSongs(name: String, songs: List<Song>) {
        try {
            queueFile(name).writeText(json.encodeToString(storedList, songs))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save $name", e)
        }
    }

    private fun readSongs(name: String): List<Song> {
        val file = queueFile(name)
        if (!file.exists()) return emptyList()
        return try {
            json.decodeFromString(storedList, file.readText())
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read $name", e)
            emptyList()
        }
    }

    companion object {
        private const val TAG = "QueueManager"
        const val PREFERENCES = "queue_manager_cfg"
        const val KEY_CURRENT_POSITION = "CURRENT_POSITION"
        const val KEY_REPEAT_MODE = "REPEAT_MODE"
        const val KEY_SHUFFLE_MODE = "SHUFFLE_MODE"

        /** File names (without ".json") of the play order and the unshuffled order. */
        const val FILE_PLAYING_QUEUE = "playing_queue"
        const val FILE_ORIGINAL_QUEUE = "original_playing_queue"

        private val json = Json { ignoreUnknownKeys = true }
        private val storedList = ListSerializer(Song.serializer())

        @Volatile
        private var instance: QueueManager? = null

        /** The one queue of the application, created on first use (again for a new application). */
        @JvmStatic
        fun get(context: Context): QueueManager {
            val app = context.applicationContext
            instance?.takeIf { it.appContext === app }?.let { return it }
            return synchronized(this) {
                instance?.takeIf { it.appContext === app } ?: QueueManager(app).also { instance = it }
            }
        }
    }
}
