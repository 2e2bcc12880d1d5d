/*
 * A suspend lambda whose first step sets label to 1 and throws NullPointerException; resuming at
 * label 1 yields Unit.
 */
package unnamed

class PlaceholderLambda(
    arity: Int,
    completion: Continuation<*>?,
) : SuspendLambdaBase(arity, completion), Action {

    var label: Int = 0

    override fun invoke(completion: Any?): Any? {
        // Runs a new instance with arity 1, not this one.
        PlaceholderLambda(1, completion as Continuation<*>?).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                label = 1
                throw NullPointerException()
            }

            1 -> kotlin.Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
}
