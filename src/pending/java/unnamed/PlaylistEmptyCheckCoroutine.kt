/*
 * Runs one of two coroutine bodies for a playlist detail activity, chosen by caseId. Case 0 asks
 * checkPlaylist whether the current playlist passes, finishes the activity on false, then
 * dispatches PlaylistLoadedEvent. Case 1 returns at once when the display mode is 4. Otherwise it
 * dispatches LifecycleReadyEvent inline if the lifecycle is already at least CREATED and no
 * dispatch is needed. If not, it suspends in suspendWithStateAtLeastUnchecked with a block built
 * from the activity. The label field carries the resume point across suspensions, and invoke
 * always starts a fresh instance from create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.suspendWithStateAtLeastUnchecked
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import player.phonograph.model.playlist.Playlist
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity

class PlaylistEmptyCheckCoroutine(
    val activity: PlaylistDetailActivity,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * This is the resume point: 0 on first entry and 1 once a suspending call has been started;
     * any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * Both branches do the same thing: they clone through create and start with a Unit result, so
     * the body enters at label 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        when (this.caseId) {
            0 -> (create(p1, p2) as PlaylistEmptyCheckCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2) as PlaylistEmptyCheckCoroutine).invokeSuspend(Result.success(Unit))
        }

    /**
     * The value argument is ignored, and caseId is normalised, so any nonzero id, for example 7,
     * produces a coroutine with caseId 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (this.caseId) {
            0 -> PlaylistEmptyCheckCoroutine(this.activity, completion as Continuation<Any?>, 0)
            else -> PlaylistEmptyCheckCoroutine(this.activity, completion as Continuation<Any?>, 1)
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val returnObject: Any = Unit
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.caseId) {
            0 -> {
                val isPlaylistNotEmpty: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val playlist: Playlist = this.activity.model.playlist
                        // The label is set before the call so that, if checkPlaylist suspends,
                        // resumption takes branch 1 and reads the Boolean from result.
                        this.label = 1
                        isPlaylistNotEmpty = PlaylistDetailActivity.checkPlaylist(
                            this.activity,
                            playlist,
                            this
                        )
                        if (isPlaylistNotEmpty === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // On resumption the result carries the checkPlaylist answer, or rethrows its
                    // failure.
                    1 -> isPlaylistNotEmpty = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A false answer finishes the activity, but execution continues and the loaded
                // event below is still dispatched.
                if (!(isPlaylistNotEmpty as Boolean)) {
                    this.activity.finish()
                }
                this.activity.dispatch(PlaylistLoadedEvent)
            }
            else -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // When the mode equals 4 the whole lifecycle wait is skipped and the
                        // coroutine completes with Unit.
                        if (BaseBackupRegistry.observe(this.activity.model.displayState).current.value.mode != 4) {
                            val lifecycle = this.activity.lifecycle
                            val dispatcher = Dispatchers.Main.immediate
                            // Only when Main.immediate needs no dispatch from this context may the
                            // fast path below run inline.
                            val dispatchNeeded = dispatcher.isDispatchNeeded(this.context)
                            val state = Lifecycle.State.CREATED
                            // run the block right away when no dispatch is needed and the lifecycle is already far enough
                            if (!dispatchNeeded) {
                                // A destroyed lifecycle can never reach CREATED, so the wait is
                                // abandoned with an exception.
                                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                                    throw LifecycleDestroyedException()
                                }
                                // The states are ordered, so CREATED, STARTED and RESUMED pass
                                // here, while INITIALIZED falls through to the suspending wait.
                                if (lifecycle.currentState >= state) {
                                    this.activity.dispatch(LifecycleReadyEvent())
                                    return returnObject
                                }
                            }
                            val block = PlaylistEmptyCheckBlock(3, this.activity)
                            this.label = 1
                            // The wait starts with this coroutine as its continuation. If it
                            // suspends, the caller gets COROUTINE_SUSPENDED and the later
                            // resumption lands in branch 1 because label is already 1.
                            if (suspend {
                                    lifecycle.suspendWithStateAtLeastUnchecked(state, dispatchNeeded, dispatcher, block)
                                }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended
                            ) {
                                return coroutineSuspended
                            }
                        }
                    }
                    // Only a failure from the wait matters here; its value is discarded.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
        return returnObject
    }
}
