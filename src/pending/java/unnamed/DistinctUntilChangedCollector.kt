/*
 * Forwards values to a downstream collector while keeping state in ref, a holder passed in from
 * outside. The constructor used fixes mode, and mode fixes which of emit's two jobs runs.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedCollector : FlowCollector<Any?> {

    val mode: Int
    val downstream: FlowCollector<Any?>
    val ref: ValueHolder

    constructor(flow: DistinctFlow, ref: ValueHolder, downstream: FlowCollector<Any?>) {
        mode = 0
        this.ref = ref
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<Any?>, ref: ValueHolder) {
        mode = 1
        this.downstream = downstream
        this.ref = ref
    }

    // mode 0 skips values equal to the previous one; otherwise a downstream failure is stored before rethrowing
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val previous = ref.value
                // While ref holds NO_VALUE any value passes; for 1, 1, 2 downstream sees 1 and 2.
                // ref is set before the downstream call, so the value stays recorded even if that
                // call throws.
                if (previous === FlowMarkers.NO_VALUE || previous != value) {
                    ref.value = value
                    downstream.emit(value)
                }
            }
            else -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    ref.value = e
                    throw e
                }
            }
        }
    }
}
