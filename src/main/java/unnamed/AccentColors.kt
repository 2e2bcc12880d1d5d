package unnamed

import androidx.annotation.ColorInt
import player.phonograph.App

/** The app's accent colour. */
object AccentColors {
    /** The accent colour of the app's theme now. */
    @JvmStatic
    @ColorInt
    fun current(): Int = ThemeUtil.accentColor(App.instance)
}
