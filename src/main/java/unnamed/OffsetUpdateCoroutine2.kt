/*
 * Converts a press position into a horizontal offset, publishes it to the output state and holds
 * it until release. With negate set, the x position is mirrored against baseOffset. The current
 * delta is then subtracted. A cancelled press resets the output to zero.
 */
package unnamed

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class OffsetUpdateCoroutine2(
    private val negate: Boolean,
    private val baseOffset: Float,
    private val output: MutableState<Float>,
    private val delta: State<Float>,
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(collector: PressGestureScope, position: Offset) {
        // Example: negate true, baseOffset 300, x 100 and delta 20 give 300 - 100 = 200, then 200
        // - 20 = 180. With negate false the same press gives 100 - 20 = 80.
        val currentValue = if (this.negate) {
            this.baseOffset - position.x
        } else {
            position.x
        }

        val value = currentValue - this.delta.value
        this.output.value = value
        // A normal release returns without touching the output, so the last offset stays in place.
        // Only a cancelled gesture clears it.
        try {
            collector.awaitRelease()
        } catch (_: GestureCancellationException) {
            // press was cancelled: reset the offset
            this.output.value = 0.0f
        }
    }
}
