package unnamed

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import player.phonograph.plus.R

/**
 * The sliding panel's state shared by SlidingPanelActivity and the player fragments: the colors the
 * system bars blend between while the panel slides, whether the queue is empty (then the panel is
 * hidden) and the panel commands. The colors start from the app theme's primary color until a
 * player sets its own.
 */
class PlayerStateHolder(application: Application) : AndroidViewModel(application) {

    private val themeColor = ThemeUtil.themeColor(ContextThemeWrapper(application, R.style.Theme_MusicPlayer))

    /** Bar color while the panel is collapsed. */
    @JvmField
    val primaryColor = MutableStateFlow(themeColor)

    /** Bar color while the panel is expanded: the player's background. */
    @JvmField
    val playerBackgroundColor = MutableStateFlow(themeColor)

    /** Whether the expanded player asks for a light status bar. */
    @JvmField
    val lightStatusBar = MutableStateFlow(false)

    /** The player color change as (old color, new color); the expanded panel animates between them. */
    @JvmField
    val playerColor = MutableStateFlow(Pair(themeColor, themeColor))

    /** True while the playing queue is empty; the panel is hidden then. */
    @JvmField
    val queueEmpty = MutableStateFlow(true)

    /** Requests to hide, expand or toggle the full player. */
    @JvmField
    val fullscreenEvents = MutableSharedFlow<PanelCommand>(extraBufferCapacity = 1)
}
