/*
 * Runs AnimatedStateNode.load with the stored source, target, offsets and limit, and returns
 * whatever load produces. invoke copies these arguments into a new instance bound to the given
 * continuation and starts it at label 0. If load suspends, resumption enters label 1 and returns
 * the resumed value or rethrows its failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RetryingLoadCoroutine(
    val source: AnimatedStateNode,
    val target: FlowSource,
    val fromOffset: Long,
    val toOffset: Long,
    val limit: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>?, Any?> {

    var label: Int = 0

    /**
     * The new instance, not this one, runs the body, so this instance's label is never advanced by
     * invoke.
     */
    override fun invoke(p1: Continuation<Any?>?): Any? =
        RetryingLoadCoroutine(
            this.source,
            this.target,
            this.fromOffset,
            this.toOffset,
            this.limit,
            p1
        )
            .invokeSuspend(
                Result.success(Unit)
            )

    override fun invokeSuspend(result: Result<Any?>): Any? {

        when (this.label) {
            0 -> {
                result.getOrThrow()
                // Setting the label before calling load makes resumption read load's outcome
                // instead of starting load a second time.
                this.label = 1
                val value = AnimatedStateNode.load(
                    this.source,
                    this.target,
                    this.fromOffset,
                    this.toOffset,
                    this.limit,
                    this
                )

                if (value === COROUTINE_SUSPENDED) { return COROUTINE_SUSPENDED }
                return value
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
