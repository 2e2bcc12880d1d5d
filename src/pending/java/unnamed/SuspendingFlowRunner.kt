/*
 * Produces a suspend block that animates an AnimatableState. It converts the initial velocity,
 * publishes the target and the running flag, then drives frames on a separate AnimationState built
 * from a copied velocity vector. The result records whether a bound was reached, and the
 * animatable is reset on both finish and cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

// Runs the animation from a copy of the current state and reports how it ended
internal fun runAnimationTask(
    animatable: AnimatableState,
    initialVelocity: Any?,
    seekCoroutine: SeekCoroutine,
    startTime: Long,
    block: Action,
): suspend () -> EmptyResult = {
    val state = animatable.internalState
    try {
        state.velocityVector = animatable.typeConverter.convertToVector(initialVelocity) as ValueVector
        animatable.targetValueState.value = seekCoroutine.targetValue
        animatable.isRunningState.value = true
        val runningState = AnimationState(
            state.typeConverter,
            state.valueState.value,
            copyVector(state.velocityVector),
            state.lastFrameTimeNanos,
            Long.MIN_VALUE,
            state.isRunning
        )
        val boundFlag = BoundFlag()
        runAnimationFrames(
            runningState,
            seekCoroutine,
            startTime,
            FrameBlock(animatable, runningState, block, boundFlag, 1)
        )
        val endReason = if (boundFlag.reached) AnimationEndReason.BoundReached else AnimationEndReason.Finished
        AnimatableState.reset(animatable)
        EmptyResult(3, runningState, endReason)
    } catch (e: CancellationException) {
        // Cancellation also resets the animatable, then rethrows so the caller still sees the run
        // as cancelled.
        AnimatableState.reset(animatable)
        throw e
    }
}
