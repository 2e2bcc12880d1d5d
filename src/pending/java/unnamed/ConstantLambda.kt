package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ConstantLambda(
    private val kind  : Int           ,
    private val block : Action        ,
) {

    suspend fun invoke(argument: Any?) {
        // Any kind but 0 requires argument to be a non-null Number, truncated to Int.
        when (kind) {
            // the block is a suspend function here and gets the continuation directly
            0    -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> block(continuation) }
            else -> block((argument as Number).toInt())
        }
    }

}
