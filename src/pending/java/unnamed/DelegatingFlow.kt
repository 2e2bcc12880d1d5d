/*
 * Forwards every value of the source's delegate flow to the collector through a FlowLambda, tagged
 * 7 when mode is 0 and 8 for any other mode.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlow(
    private val source: BufferedFlowDelegate,
    private val mode: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> source.delegate.collect(FlowLambda(collector, 7))
            else -> source.delegate.collect(FlowLambda(collector, 8))
        }
    }
}
