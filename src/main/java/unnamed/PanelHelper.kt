package unnamed

import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * Panel operations of SlidingPanelActivity. [kind] is the number the activity creates its helper
 * with; [hidePanel] does not depend on it.
 */
class PanelHelper(private val kind: Int) {

    companion object {
        /**
         * Hides the full player by collapsing [panel]; the mini player stays docked. A panel
         * left anchored half way is collapsed as well.
         */
        @JvmStatic
        fun hidePanel(panel: SlidingUpPanelLayout) {
            if (panel.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                panel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }
    }
}
