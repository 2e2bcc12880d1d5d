/*
 * Runs one PlaylistSongAdapter playback helper as a suspend lambda written as a state machine.
 * invoke makes a fresh copy through create and runs invokeSuspend on it. With label 0 the copy
 * resolves the bridge from source and starts perform, returning COROUTINE_SUSPENDED if perform
 * suspends. When resumed with label 1 it only rethrows a failed result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SleepTimerSuspendLambda(
    private val source: PlayerBridge,
    private val position: Int,
    completion: Continuation<Any?>?,
    private val type: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        SleepTimerSuspendLambda(source, position, completion, type)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p2, p1) as SleepTimerSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Two hops: source.target must be a PlayerBridge, and perform then needs that
                // bridge's target to be the adapter.
                val bridge = source.target as PlayerBridge
                // Set before perform starts, so a resume after suspension takes the label 1
                // branch.
                label = 1
                val outcome = suspend { perform(bridge) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private suspend fun perform(bridge: PlayerBridge) {
        val adapter = bridge.target as PlaylistSongAdapter
        // For position 5 in a list of 10: 0 calls playSongAt for 5. 1 calls playRangeAt with (5,
        // 0), 2 with (5, 4), 3 with (5, 6), and any other type with (5, 9).
        when (type) {
            0 -> {
                PlaylistSongAdapter.playSongAt(adapter, position)
            }
            1 -> {
                PlaylistSongAdapter.playRangeAt(adapter, position, 0)
            }
            2 -> {
                PlaylistSongAdapter.playRangeAt(adapter, position, position - 1)
            }
            3 -> {
                PlaylistSongAdapter.playRangeAt(adapter, position, position + 1)
            }
            else -> {
                PlaylistSongAdapter.playRangeAt(adapter, position, adapter.dataset.size - 1)
            }
        }
    }
}
