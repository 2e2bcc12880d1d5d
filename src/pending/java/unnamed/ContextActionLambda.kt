/*
 * A hand-built suspend lambda that shows the ContextManager's actions for the host's context, as a
 * two-state machine driven by label.
 */
package unnamed

import android.content.Context

class ContextActionLambda(
    val manager: ContextManager,
    val host: Descriptor,
    completion: Continuation<*>?,
    val kind: Int,
) : SuspendLambdaBase(2, completion), SuspendFunction {

    var label = 0

    /**
     * Each run gets a fresh instance with the same manager, host and kind; input is not kept.
     */
    override fun create(completion: Continuation<*>?, input: Any?): Continuation<*> =
        ContextActionLambda(manager, host, completion, kind)

    /**
     * Starts that fresh instance at label 0; its first result, Unit or COROUTINE_SUSPENDED, goes
     * straight back to the caller.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<*>?, scope) as ContextActionLambda).invokeSuspend(Unit)

    /**
     * kind 0 shows actions with false and any other kind with true. label is set first, so a
     * resume after suspension returns Unit, or rethrows a failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                val context = host.context as Context
                label = 1
                val outcome = if (kind == 0) {
                    ContextManager.showActions(manager, context, false, this)
                } else {
                    ContextManager.showActions(manager, context, true, this)
                }
                // Passing this as the continuation lets showActions resume here later at label 1.
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return outcome
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
