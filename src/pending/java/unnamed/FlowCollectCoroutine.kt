/*
 * The mode-1 instance loops over owner.events and, for each GestureStart, notifies the owner and
 * runs the gesture with a mode-0 instance sharing one Ref. The mode-0 loop keeps the latest event
 * in that Ref. So when runGesture returns, the outer loop reads the ending event from it and
 * reports a stop or a cancel. Events other than a start are skipped between gestures.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * In mode 1, receives events from [owner] while the scope is active and handles every gesture that starts;
 * in mode 0, forwards the updates of one gesture until it stops or is cancelled.
 */
class FlowCollectCoroutine private constructor(
    private val mode: Int,
    private val state: Ref.ObjectRef<GestureEvent?>?,
    private val owner: GestureNode,
) : suspend (Any?) -> Unit {

    constructor(state: Ref.ObjectRef<GestureEvent?>, owner: GestureNode) : this(0, state, owner)

    constructor(owner: GestureNode) : this(1, null, owner)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        if (mode == 0) {
            val consumer = state!!
            val send = p1 as (Any?) -> Any?

            while (true) {
                // The first pass sees the GestureStart stored by the outer loop, which is neither
                // an update nor an end, so it just reads the next event.
                val request = consumer.element
                if (request is GestureStop || request is GestureCancel) {
                    break
                }

                if (request is GestureUpdate) {
                    send(request)
                }

                consumer.element = owner.events?.receive()
            }
        } else {
            val scope = p1 as CoroutineScope
            while (scope.isActive) {
                val consumer = Ref.ObjectRef<GestureEvent?>()
                consumer.element = owner.events?.receive()
                val request = consumer.element
                if (request !is GestureStart) continue

                owner.onGestureStart(request)
                try {
                    owner.runGesture(FlowCollectCoroutine(consumer, owner))
                    val end = consumer.element
                    if (end is GestureStop) {
                        owner.onGestureStop(end)
                    } else if (end is GestureCancel) {
                        owner.onGestureCancel()
                    }
                } catch (err: CancellationException) {
                    owner.onGestureCancel()
                }
            }
        }
    }
}
