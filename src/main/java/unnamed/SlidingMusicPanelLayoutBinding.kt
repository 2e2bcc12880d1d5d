package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * The views of `R.layout.sliding_music_panel_layout` that SlidingPanelActivity works with, found
 * once by [SlidingPanelActivity.wrapSlidingMusicPanel]. [slidingPanel] is the panel layout itself,
 * the same view as [root].
 */
class SlidingMusicPanelLayoutBinding(
    @JvmField val root: SlidingUpPanelLayout,
    @JvmField val contentContainer: FrameLayout,
    @JvmField val miniPlayerDocker: LinearLayout,
    @JvmField val miniPlayerFragment: FragmentContainerView,
    @JvmField val navigationBar: View,
    @JvmField val slidingPanel: SlidingUpPanelLayout,
)
