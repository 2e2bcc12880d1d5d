package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/**
 * Window insets listener of SlidingPanelActivity's panel layout. Kind 1 sizes the navigation bar
 * strip under the mini player to the system navigation bar the window draws behind (0 when it
 * does not) and keeps a shown panel tall enough for both. The insets go on unchanged to the
 * children.
 */
class InsetsCallback(private val kind: Int, private val activity: SlidingPanelActivity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                activity.navigationBarHeight = bottom
                activity.binding.navigationBar.updateLayoutParams { height = bottom }
                // A hidden panel (height 0) stays hidden.
                if (activity.slidingPanel.panelHeight != 0) activity.updatePanelHeight(false)
            }
        }
        return insets
    }
}
