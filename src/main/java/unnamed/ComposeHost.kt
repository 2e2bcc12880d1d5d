package unnamed

import android.animation.ValueAnimator
import androidx.compose.runtime.mutableIntStateOf

/**
 * A player part whose views are drawn by Compose in the player [color], which
 * [ColorTransitionAction] moves when the player color changes.
 */
abstract class ComposeHost : BaseQueueFragment() {

    /** The player color its content is drawn in. */
    val color = mutableIntStateOf(0)

    companion object {
        /** Moves [host]'s color to [toColor]: animated from [fromColor] while [resumed], else at once. */
        @JvmStatic
        fun setColorsIfResumed(host: ComposeHost, fromColor: Int, toColor: Int, resumed: Boolean) {
            if (resumed) {
                ValueAnimator.ofArgb(fromColor, toColor).apply { addUpdateListener { host.color.intValue = it.animatedValue as Int } }.start()
            } else {
                host.color.intValue = toColor
            }
        }
    }
}
