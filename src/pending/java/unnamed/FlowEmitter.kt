package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends each collected value, tagged with [sourceId], to [delegate].
 */
class FlowEmitter<T>(
    val delegate: ResultChannel<Indexer<T>>,
    val sourceId: Int,
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        delegate.send(Indexer(sourceId, value))

        // Each value is flushed as soon as it is sent, never batched.
        flush()
    }
}
