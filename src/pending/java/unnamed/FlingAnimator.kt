/*
 * Drives a fling through a ScrollScope: scrollBy hands off to animateDecay, which runs animateTo
 * on the dispatcher and turns the animation result into a leftover velocity. The companion fling
 * picks one of two strategies from the offset and the velocity. Equality covers all three
 * constructor values.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlin.math.abs

class FlingAnimator internal constructor(
    val textStyle: TextStyle,
    val easing: Easing,
    val colorScheme: Store
) : ScrollBehavior {
    /**
     * Context that animateTo switches to for the whole animation block.
     */
    val dispatcher = TimeMeasureUtils.noOpOwner

    override suspend fun scrollBy(
        scope: ScrollableState,
        initialVelocity: Float
    ) = animateDecay(scope, initialVelocity, UiHelpers4.chunkSizeDefault)

    /**
     * After the block finishes, onRemaining receives 0f.
     */
    suspend fun animateTo(
        scope: ScrollScope,
        initialVelocity: Float,
        onRemaining: Action
    ) = withContext(dispatcher) {
        // The block's result must be an AnimatedValue, or the cast throws ClassCastException.
        animateBlock(this@FlingAnimator, initialVelocity, onRemaining, scope) as AnimatedValue
    }.apply { onRemaining.accept(0f) }

    suspend fun animateDecay(
        scope: ScrollScope,
        initialVelocity: Float,
        onRemaining: Action
    ): Float {
        val result = animateTo(scope, initialVelocity, onRemaining)

        // A result value of exactly 0f yields 0f; any other value returns the velocity held in the
        // result's state.
        return (if (result.value != 0f)
            result.state.velocity
        else 0f)
    }

    companion object {
        suspend fun fling(
            animator: FlingAnimator,
            scope: ScrollScope,
            offset: Float,
            velocity: Float,
            config: FlingConfig
        ): AnimationState {
            // A zero offset or a zero velocity skips both strategies and wraps the two inputs
            // unchanged in an AnimationState.
            if (abs(offset) == 0f || abs(velocity) == 0f) return CoroutineBuildersKt.animationState(offset, velocity)
            val easing = animator.easing
            // The value computed from zero and the velocity is compared with the offset by
            // magnitude. With offset -100, a computed 120 picks FlingStrategyA because 120 >= 100,
            // while a computed 80 picks FlingStrategyB, which is built from colorScheme.
            return (if (abs((
                            CallbackHolder(25, easing.spec).compute(
                                FloatValue(0f),
                                FloatValue(velocity)
                            ) as FloatValue
                        ).value) >= abs(offset))
                FlingStrategyA(28, easing)
            else
                FlingStrategyB(13, animator.colorScheme))
                .animate(scope, offset, velocity, config)
                .state
        }
    }

    /**
     * textStyle is compared by reference; the other two values are compared with equals.
     */
    override fun equals(other: Any?) =
        other is FlingAnimator &&
                other.colorScheme == colorScheme &&
                other.easing == easing &&
                other.textStyle === textStyle

    override fun hashCode() = ((colorScheme.hashCode() * 31) + easing.hashCode()) * 31 + textStyle.hashCode()
}
