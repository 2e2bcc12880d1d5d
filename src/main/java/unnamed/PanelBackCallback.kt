package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Back while the panel is expanded: asks for the full player to be hidden, which collapses the
 * panel. SlidingPanelActivity adds this callback on expand and removes it on collapse.
 */
class PanelBackCallback(private val activity: SlidingPanelActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.lifecycleScope.launch {
            activity.playerState.fullscreenEvents.emit(PanelCommand.HIDE)
        }
    }
}
