/*
 * Forwards its coroutine scope, together with the stored duration wrapped in LongPair, to
 * source.collector and completes with Unit once that call finishes. invoke goes through create, so
 * each run uses a new instance holding the scope. The label field records whether the collector
 * call has not started (0) or is in flight (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ProgressCollectCoroutine(
    val source: ProgressHost,
    val duration: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label: Int = 0
    var scope: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ProgressCollectCoroutine).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine =
            ProgressCollectCoroutine(this.source, this.duration, completion as Continuation<Any?>)
        // The scope arrives as value and is kept untyped; invokeSuspend casts it back to
        // CoroutineScope at label 0.
        coroutine.scope = value
        return coroutine
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {

        when (this.label) {
            0 -> {
                result.getOrThrow()
                val s = this.scope as CoroutineScope
                val source = this.source.collector
                val duration = LongPair(this.duration)
                this.label = 1
                val value = source.invoke(
                    s,
                    duration,
                    this
                )
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // After resumption only a failure from the collector matters; the value is dropped and
            // Unit is returned.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
