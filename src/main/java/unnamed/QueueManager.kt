package unnamed

import android.content.Context
import player.phonograph.model.Song
import player.phonograph.model.service.QueueObserver
import player.phonograph.model.service.RepeatMode

/**
 * The app-wide playing queue. Its [state] starts from what was saved in the "queue_manager_cfg"
 * preferences (position, repeat and shuffle mode, the keys PlaybackQueue saves); the song lists
 * are filled by whoever restores or plays a queue. [observers] are told about changes; callers add
 * and remove them while holding its monitor.
 */
class QueueManager(context: Context) {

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
        val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val repeat = preferences.getInt(KEY_REPEAT_MODE, RepeatMode.NONE.value)
        state = State(
            songs = emptyList(),
            originalSongs = emptyList(),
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
    fun shuffleMode(): Int = state.shuffle

    companion object {
        const val PREFERENCES = "queue_manager_cfg"
        const val KEY_CURRENT_POSITION = "CURRENT_POSITION"
        const val KEY_REPEAT_MODE = "REPEAT_MODE"
        const val KEY_SHUFFLE_MODE = "SHUFFLE_MODE"

        @Volatile
        private var instance: QueueManager? = null

        /** The one queue of the app, created on first use. */
        @JvmStatic
        fun get(context: Context): QueueManager =
            instance ?: synchronized(this) {
                instance ?: QueueManager(context.applicationContext).also { instance = it }
            }
    }
}
