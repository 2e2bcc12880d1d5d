package player.phonograph.model.service

/**
 * Told about changes of the playing queue.
 */
interface QueueObserver {
    fun onRepeatModeChanged(newMode: RepeatMode)
}
