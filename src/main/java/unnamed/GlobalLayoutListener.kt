package unnamed

import android.view.ViewTreeObserver
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState

/**
 * After the first layout of [panel], brings [activity] in line with the panel state it starts
 * in (a restored panel may already be expanded), then removes itself.
 */
class GlobalLayoutListener(
    private val panel: SlidingUpPanelLayout,
    private val activity: SlidingPanelActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        panel.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when (panel.panelState) {
            PanelState.EXPANDED -> {
                activity.onPanelSlide(panel, 1f)
                activity.onPanelExpanded(panel)
            }
            PanelState.COLLAPSED -> activity.onPanelCollapsed(panel)
            else -> {}
        }
    }
}
