package unnamed

import android.view.View
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState

/**
 * A click listener of SlidingPanelActivity: kind 3 (the navigation bar strip under the mini
 * player) expands the panel.
 */
class SharedClickListener(private val kind: Int, private val activity: SlidingPanelActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> activity.slidingPanel.panelState = PanelState.EXPANDED
        }
    }
}
