package unnamed

import android.animation.ValueAnimator

/**
 * Blends the system bars of [activity] from [fromColor] to [toColor] as [animator] runs.
 */
class PanelAnimationListener(
    private val animator: ValueAnimator,
    private val activity: SlidingPanelActivity,
    private val fromColor: Int,
    private val toColor: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color = SlidingPanelActivity.EVALUATOR.evaluate(animator.animatedFraction, fromColor, toColor) as Int
        EdgeToEdgeHelper.applyEdgeToEdge(activity, color, color)
    }
}
