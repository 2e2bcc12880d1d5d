package player.phonograph.model.service

import player.phonograph.model.Song

/**
 * Told about changes of the playing queue. Every method but [onRepeatModeChanged] has an empty
 * default, so an observer implements only what it shows.
 */
interface QueueObserver {
    fun onRepeatModeChanged(newMode: RepeatMode)

    /** The play order or the unshuffled order changed (the position may have changed with it). */
    fun onQueueChanged(newPlayingQueue: List<Song>, newOriginalQueue: List<Song>) {}

    /** The current [position] (and its [song], null for an empty queue) changed. */
    fun onCurrentPositionChanged(song: Song?, position: Int) {}

    /** Shuffle was turned on (stored value 1) or off (0). */
    fun onShuffleModeChanged(newMode: Int) {}
}
