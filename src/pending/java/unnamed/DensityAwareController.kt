/*
 * Tracks which kind of source is active and animates a density value toward 12 for
 * MusicInfoLoader, 8 for SessionState or CompositionHolder, and 6 for anything else.
 */
package unnamed

class DensityAwareController() {
    var previousSource: FlowState? = null
    var currentSource: FlowState? = null
    val throttle = ValueUpdater(Half(6f), UiHelpers4.tweenPairY)

    suspend fun updateForSource(source: FlowState?) {
        val newDensity = when (source) {
            is MusicInfoLoader -> 12f
            is SessionState -> 8f
            is CompositionHolder -> 8f
            else -> 6f
        }

        currentSource = source
        // previousSource is updated in finally, so it moves on even when the target already
        // matches or the animation is cancelled.
        try {
            if (throttle.target.value.value == newDensity) return
            val from = previousSource
            throttle.animate(newDensity, from, source)
        } finally {
            previousSource = source
        }
    }

    suspend fun applyPending() {
        val pendingDensity = when (currentSource) {
            is MusicInfoLoader -> 12f
            is SessionState -> 8f
            is CompositionHolder -> 8f
            else -> 6f
        }

        // This check sits outside the try, so an early return leaves previousSource unchanged.
        if (throttle.target.value.value == pendingDensity) return
        try {
            throttle.applyOffset(Half(pendingDensity))
        } finally {
            previousSource = currentSource
        }
    }
}
