/*
 * Emits START and returns when count is positive; otherwise yields once, emits STOP, then suspends
 * for Long.MAX_VALUE milliseconds.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun PlaybackStateCollector(
    collector: FlowCollector2<PlaybackState>,
    count: Int,
) {
    if (count > 0) {
        collector.emit(PlaybackState.START)
        return
    }
    delay(0L)
    collector.emit(PlaybackState.STOP)
    delay(Long.MAX_VALUE)
    collector.emit(PlaybackState.STOP_AND_RESET_REPLAY_CACHE)
}
