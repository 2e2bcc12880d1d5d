/*
 * Steps an animated value toward a target, jumping by one threshold and animating the rest, and
 * repeats the pass while a shared flag asks for another round.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Moves [valueState] toward [targetValue] at [step] per millisecond.
 * Deltas below [threshold], or events flagged to apply directly, are dispatched at once;
 * after each step it waits up to 50ms for further input before finishing.
 */
class ValueAnimator2(
    private val targetValue: FloatRef,
    private val valueState: CacheState,
    private val stateHolder: CacheState,
    private val threshold: Float,
    private val controller: FlingScrollController,
    private val step: Float,
    private val spec: EventSource,
) {

    suspend fun run(coroutineScope: ScrollDispatchScope) {

        // The flag starts true so the loop runs at least once. Each pass clears it, and only a
        // settle result or the dispatcher that receives the flag can set it again.
        val flag = FlagHolder()
        flag.value = true
        while (flag.value) {
            flag.value = false
            // delta is the target minus the current animated value; a target below the current
            // value gives a negative delta.
            val delta = targetValue.value - ((valueState.value as AnimatedValue).state.value as Number).toFloat()
            if ((stateHolder.value as ScrollEvent).applyDirectly || abs(delta) < threshold) {
                controller.computeFlingDistance(coroutineScope, delta)
                controller.awaitAndSettle(stateHolder, targetValue, spec, valueState, 50L)
                    .let { flag.value = it }
                continue
            } else {
                // A large delta first jumps exactly one threshold in its direction; for example,
                // delta -30 with threshold 10 gives an amount of -10.
                val amount = sign(delta) * threshold
                controller.computeFlingDistance(coroutineScope, amount)

                val current = valueState.value as AnimatedValue
                val anim = current.withValue((current.state.value as Number).toFloat() + amount)
                valueState.value = anim

                // animate the remainder, then wait for the rest of the 50ms window
                val duration = (abs(targetValue.value - (anim.state.value as Number).toFloat()) / step).roundToInt().coerceAtMost(100)
                val lastValue = FloatRef()
                lastValue.value = (anim.state.value as Number).toFloat()
                AppUtils.animateTo(
                    anim,
                    targetValue.value,
                    AnimationSpecs.timedSpec(duration, 0, EasingCurves.defaultCurve),
                    true,
                    CallbackDispatcher(
                        lastValue,
                        controller,
                        coroutineScope,
                        ActionDispatcher(controller, stateHolder, targetValue, spec, flag, 2),
                        6
                    )
                )
                // If the animation callback already asked for another pass, the settle wait is
                // skipped; otherwise it waits 50 ms minus the animation duration.
                if (!flag.value) {
                    controller.awaitAndSettle(stateHolder, targetValue, spec, valueState, 50L - duration)
                        .let { flag.value = it }
                }
            }
        }
    }
}
