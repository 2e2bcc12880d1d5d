package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the timer's current value and delivers it, wrapped in a LongPair, together with the
 * collector to the producer, returning Unit. Both variant branches run the same code, so variant
 * makes no difference.
 */
internal class TimedCollectorTask(private val producer: ColorScheme, private val collector: ArtworkSource, private val timer: SelectableItem, private val variant: Int) {

    suspend fun run(scope: CoroutineScope): Any {
        return when (variant) {
            0 -> {
                val timeLimit = timer.value
                producer.deliver(collector, LongPair(timeLimit))
                Unit
            }

            else -> {
                val timeLimit = timer.value
                producer.deliver(collector, LongPair(timeLimit))
                Unit
            }
        }
    }
}
