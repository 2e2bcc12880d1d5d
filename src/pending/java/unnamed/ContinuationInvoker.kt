/*
 * Collects the source into the collector, wrapped in a FlowLambda of kind 3, 5 or 9 depending on
 * this invoker's kind.
 */
package unnamed

internal class ContinuationInvoker(
    private val source : ViewDelegate,
    private val kind   : Int,
) : SuspendFunction {

    override suspend fun invoke(collector: FlowCollector2) {
        when (kind) {
            0 -> source.collect(FlowLambda(collector, 3))
            1 -> source.collect(FlowLambda(collector, 5))
            else -> source.collect(FlowLambda(collector, 9))
        }
    }

}
