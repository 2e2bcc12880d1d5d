package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the source flow through a collector wrapper whose kind depends on the variant.
class SuspendFlowAdapter(
    private val source: Flow<*>,
    private val variant: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Fixed variant-to-kind mapping: 0→0, 1→2, 2→10, and any other value→11.
        when (variant) {
            0 -> source.collect(FlowLambda(collector, 0))
            1 -> source.collect(FlowLambda(collector, 2))
            2 -> source.collect(FlowLambda(collector, 10))
            else -> source.collect(FlowLambda(collector, 11))
        }
    }
}
