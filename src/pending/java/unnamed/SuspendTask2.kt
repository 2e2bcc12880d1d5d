/*
 * A coroutine state machine whose kind picks one of four bodies for the receiver. Kind 0 returns
 * FlowOps.firstOrDefault on a FlowSource; kind 1 runs a node's pointer input handler with the node
 * as scope. Kind 2 runs a ScopedBlock through ComposeSupport.runInScope, and kind 3 collects an
 * EventSource's flow with a TaggedCollector. invoke builds a fresh instance with create and starts
 * it at label 0. Later resumes land on label 1, or label 2 for kind 1, which only rethrow a
 * failure and return.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendTask2 : SuspendLambda, Function2<Any?, Any?, Any?> {

    var label: Int = 0

    val receiver: Any?

    val kind: Int

    constructor(receiver: Any?, c: Continuation<Any?>?, kind: Int) : super(2, c) {
        this.receiver = receiver
        this.kind = kind
    }

    /**
     * Keeps receiver and kind, casting the receiver to the type the kind expects, and maps any
     * kind other than 0, 1 or 2 to 3. The value argument is not kept.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (this.kind) {
            0 -> return SuspendTask2(this.receiver as FlowSource, completion, 0)
            1 -> return SuspendTask2(this.receiver as ModifierLambda, completion, 1)
            2 -> return SuspendTask2(this.receiver as ScopedTaskOwner, completion, 2)
            else -> return SuspendTask2(this.receiver as EventSource, completion, 3)
        }
    }

    /**
     * The CoroutineScope is only cast; no body reads it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        return (this.create(completion, scope) as SuspendTask2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            2 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val owner = this.receiver as ScopedTaskOwner
                        label = 1
                        // If runInScope finishes without suspending, the result is Unit at once;
                        // otherwise label 1 finishes the run on resume.
                        val outcome = ComposeSupport.runInScope(ScopedBlock(owner, null, 3), this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                val node: ModifierLambda = this.receiver as ModifierLambda
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val handler: PointerInputEventHandler = node.handler
                        // The resume branch accepts label 1 and label 2 alike, so label 2 set here
                        // ends there.
                        label = 2
                        // Runs the handler with the node as its pointer input scope
                        val call: suspend PointerInputScope.() -> Unit = { with(handler) { invoke() } }
                        // The lambda runs on the current thread until its first suspension, with
                        // this state machine as its completion.
                        if (call.startCoroutineUninterceptedOrReturn(node, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1, 2 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val source = this.receiver as FlowSource
                        label = 1
                        // The result is returned directly when available; otherwise label 1
                        // returns the resumed value.
                        val first = FlowOps.firstOrDefault(source, this)
                        if (first === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return first
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val source = this.receiver as EventSource
                        label = 1
                        // Each run gets a new StateHolderBox, which is handed with the source to a
                        // collector tagged 6.
                        val box = StateHolderBox()
                        val flow: EventFlow = source.holder.flow
                        val collector = TaggedCollector(6, box, source)
                        // Collecting never completes normally
                        EventFlow.collect(flow, collector, this)
                        // This returns COROUTINE_SUSPENDED whatever collect returned, so the run
                        // ends only through a resume at label 1.
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        // Any other label means resume arrived without the coroutine having been
                        // started.
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
