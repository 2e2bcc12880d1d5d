/*
 * A suspend lambda whose kind picks one of three uses of block: kind 0 runs it on a
 * MutablePreferences and marks the returned preferences as mutated, kind 1 runs it on a copy of
 * the input and returns that copy, and any other kind runs it on a CoroutineScope2 and returns
 * Unit. Each path is a two-state machine on label.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SuspendTransformLambda(
    val block: SuspendFunction,
    completion: Continuation<*>?,
    val kind: Int,
) : SuspendLambdaBase(2, completion), SuspendFunction {

    var label = 0

    var input: Any? = null

    /**
     * The input is kept on the new instance, since every path passes it to block.
     */
    override fun create(completion: Continuation<*>?, input: Any?): Continuation<*> {
        val lambda = SuspendTransformLambda(block, completion, kind)
        lambda.input = input
        return lambda
    }

    /**
     * scope becomes the input of the fresh instance, which then runs from label 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<*>?, scope) as SuspendTransformLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Without suspension updated is the block's own return; after a resume it is the
                // resumed value, and either way it must be a MutablePreferences.
                var updated = result
                when (label) {
                    0 -> {
                        label = 1
                        updated = block(input as MutablePreferences, this)
                        if (updated === CoroutineSingletons.COROUTINE_SUSPENDED) return updated
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return (updated as MutablePreferences).also { mutable ->
                    (mutable.mutationTracker.value as AtomicBoolean).set(true)
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        // The copy is built on a new LinkedHashMap of the input's entries, keeping
                        // their order, and block receives the copy rather than the input.
                        val copy = MutablePreferences(
                            LinkedHashMap((input as MutablePreferences).toPreferencesMap()),
                            false
                        )
                        // The copy is kept in input so a resumed run returns this same copy,
                        // unless the resume value is a failure, which is rethrown.
                        input = copy
                        label = 1
                        // block's result is ignored; only a suspension is checked.
                        if (block(copy, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        return copy
                    }
                    1 -> {
                        CoroutineResults.throwOnFailure(result)
                        return input as MutablePreferences
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        label = 1
                        // The block's result is discarded, and completion yields Unit unless the
                        // block failed.
                        if (block(input as CoroutineScope2, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
