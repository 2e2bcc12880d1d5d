package unnamed

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.PathInterpolator
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import kotlinx.coroutines.flow.FlowCollector
import player.phonograph.model.ui.PlayerBaseStyle
import player.phonograph.plus.R

/**
 * Collects SlidingPanelActivity's flows; [kind] picks the value type and the reaction, with the
 * numbering of PlayerEventHandler (pending): 0 a [NowPlayingScreenStyle] puts its base style's player
 * fragment, with the style as argument `player_style`, in `player_fragment_container` (the same style
 * already shown is kept), 1 the playing queue (a List) updates `queueEmpty`, 2 a player color change (old, new) animates
 * the bars while the panel is expanded, 3 a Boolean hides (true) or shows the panel, anything else a
 * [PanelCommand].
 */
class PanelEventCollector(private val activity: SlidingPanelActivity, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> showPlayer(value as NowPlayingScreenStyle)
            1 -> activity.playerState.queueEmpty.value = (value as List<*>).isEmpty()
            2 -> {
                val (from, to) = value as Pair<*, *>
                // Only the expanded panel shows the player color; otherwise the change is ignored.
                if (activity.slidingPanel.panelState == PanelState.EXPANDED) {
                    activity.stopAnimator()
                    val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600L)
                    animator.interpolator = PathInterpolator(0.4f, 0f, 1f, 1f)
                    animator.addUpdateListener(PanelAnimationListener(animator, activity, from as Int, to as Int))
                    animator.start()
                    activity.animator = animator
                }
            }
            3 -> activity.updatePanelHeight(value as Boolean)
            else -> {
                val panel = activity.slidingPanel
                when (value as PanelCommand) {
                    PanelCommand.HIDE -> PanelHelper.hidePanel(panel)
                    PanelCommand.EXPAND -> if (panel.panelState != PanelState.EXPANDED) {
                        panel.panelState = PanelState.EXPANDED
                    }
                    // Only flips between expanded and collapsed; any other state is left alone.
                    PanelCommand.TOGGLE -> when (panel.panelState) {
                        PanelState.EXPANDED -> panel.panelState = PanelState.COLLAPSED
                        PanelState.COLLAPSED -> panel.panelState = PanelState.EXPANDED
                        else -> {}
                    }
                }
            }
        }
    }

    private fun showPlayer(style: NowPlayingScreenStyle) {
        val shown = activity.playerFragment as? Fragment
        if (shown?.arguments?.let { BundleCompat.getParcelable(it, "player_style", NowPlayingScreenStyle::class.java) } == style) return
        val player = when (style.baseStyle) {
            PlayerBaseStyle.CARD -> NowPlayingFragmentOne()
            PlayerBaseStyle.FLAT -> NowPlayingFragmentTwo()
        }
        player.arguments = Bundle().apply { putParcelable("player_style", style) }
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction()
            .replace(R.id.player_fragment_container, player, "NowPlayingPlayerFragment")
            .commitAllowingStateLoss()
        fragments.executePendingTransactions()
        activity.playerFragment = player
    }
}
