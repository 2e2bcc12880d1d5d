/*
 * Debounces the values of `flow` into a downstream collector. Each new upstream value replaces the
 * pending one, and the pending value is emitted only after 450 ms pass with no newer value.
 * `invoke` binds the scope and downstream to a fresh copy and runs `invokeSuspend` there. Null
 * values travel as `nullState` and are unwrapped on emit, since a null `latest` means nothing is
 * pending. When the channel closes, any pending value is flushed and `doneState` ends the loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class MediaDebounceCollector(
        private val timeout: BufferedFlowDelegate,
        private val flow: FloatProvider,
) {

    private var scope: CoroutineScope? = null
    private var downstream: FlowCollector<Any?>? = null

    suspend fun invoke(
            scope: CoroutineScope,
            downstream: FlowCollector<Any?>,
    ): Any? {
        // Each call runs on its own copy, so the scope and downstream fields of this instance are
        // never set.
        val copy = MediaDebounceCollector(timeout, flow)
        copy.scope = scope
        copy.downstream = downstream
        return copy.invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        val outer = scope
        val ds = downstream
        // upstream values arrive through a rendezvous channel, null is sent as a placeholder
        val values = outer!!.produce<Any?>(capacity = 0) {
            flow.collect { value -> send(value ?: UiHelpers4.nullState) }
        }
        // value waiting to be emitted, null when there is none
        var latest: Any? = null

        while (true) {
            if (latest === UiHelpers4.doneState) return Unit

            val timeoutMs = 450L
            if (latest != null) {
                require(timeoutMs >= 0L) { "Debounce timeout should not be negative" }

                if (timeoutMs == 0L) {
                    val v = latest
                    ds!!.emit(if (v === UiHelpers4.nullState) null else v)
                    latest = null
                }
            }

            select<Unit> {
                // The timeout clause is registered only while a value is pending; with nothing
                // pending, the select waits on the channel alone.
                if (latest != null) {
                    onTimeout(timeoutMs) {
                        val v = latest
                        ds!!.emit(if (v === UiHelpers4.nullState) null else v)
                        latest = null
                    }
                }
                values.onReceiveCatching { result ->
                    if (result.isSuccess) {
                        // Example: A arrives at 0 ms and B at 200 ms. B overwrites A, so A is
                        // never emitted; if nothing follows, B is emitted at 650 ms.
                        latest = result.getOrNull()
                    } else {
                        // A channel closed with a cause rethrows it without flushing the pending
                        // value.
                        result.exceptionOrNull()?.let { throw it }
                        val v = latest
                        if (v != null) ds!!.emit(if (v === UiHelpers4.nullState) null else v)
                        // Marks completion for the check at the top of the loop.
                        latest = UiHelpers4.doneState
                    }
                }
            }
        }
    }
}
