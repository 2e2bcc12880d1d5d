package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The buttons of a player's controls and their expand animation. In [variant] 0 the play/pause
 * button is a floating action button that SlidingPanelActivity also scales and spins; the other
 * variants only scale [buttons].
 */
class PlayerControllerBinding(
    @JvmField val variant: Int,
    val playPauseFab: FloatingActionButton,
    private val buttons: List<View>,
) {

    /** True while the panel is collapsed; the next expand then grows the buttons from nothing. */
    @JvmField
    var collapsed = true

    /** The expand animation, built on first use by [createAnimator] and replayed afterwards. */
    @JvmField
    var animatorSet: AnimatorSet? = null

    fun resetAllButtonsScales(scale: Float) {
        for (button in buttons) {
            button.scaleX = scale
            button.scaleY = scale
        }
    }

    /**
     * For the collapsed panel: stops the expand animation and, when the controls are [resumed],
     * shrinks the buttons so they do not show at full size before the next expand animation.
     */
    fun collapse(resumed: Boolean) {
        animatorSet?.cancel()
        if (resumed) resetAllButtonsScales(0f)
        collapsed = true
    }

    companion object {
        private const val DURATION = 300L

        /**
         * The expand animation of [binding]: every button grows from 0 to full scale. [kind] tells
         * the caller's two uses apart (14 with the spinning play/pause button, 15 without); both
         * animate the same buttons.
         */
        @JvmStatic
        fun createAnimator(binding: PlayerControllerBinding, kind: Int): AnimatorSet {
            val animators = ArrayList<Animator>()
            for (button in binding.buttons) {
                animators += ObjectAnimator.ofFloat(button, View.SCALE_X, 0f, 1f)
                animators += ObjectAnimator.ofFloat(button, View.SCALE_Y, 0f, 1f)
            }
            return AnimatorSet().apply {
                playTogether(animators)
                duration = DURATION
                interpolator = DecelerateInterpolator()
            }
        }
    }
}
