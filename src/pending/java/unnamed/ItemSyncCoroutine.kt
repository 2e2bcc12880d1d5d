package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs the transform for a single value with the given collector.
internal fun LatestTransformFlow.transformTask(
    collector: ValueCollector,
    value: Any?,
): suspend CoroutineScope.() -> Unit = {
    transform(collector, value)
}

// Collects the upstream flow, handing each value to a collector that shares a fresh reference holder.
internal fun LatestTransformFlow.collectTask(
    collector: ValueCollector,
): suspend CoroutineScope.() -> Unit = {
    val previous = ValueRef()
    upstream.collect(LatestValueCollector(previous, this, this@collectTask, collector, 0))
}
