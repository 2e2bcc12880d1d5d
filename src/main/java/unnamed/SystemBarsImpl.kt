package unnamed

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

/** Colors the system bars of a window; EdgeToEdgeHelper picks the implementation for the API level. */
interface SystemBarsController {
    fun applyWindowContent(window: Window, decorView: View, state: DecorViewState, statusBarBgColor: Int, navBarBgColor: Int, darkMode: Boolean)
}

/** What EdgeToEdgeHelper did to one activity's window: [prepared] once its one-time setup ran. */
class DecorViewState {
    @JvmField
    var prepared = false
}

/**
 * Sets the bar colors, with dark icons on a light color; a translucent color lets the content show
 * through, so its icons follow the dark mode instead.
 */
open class SystemBarsImpl : SystemBarsController {

    override fun applyWindowContent(window: Window, decorView: View, state: DecorViewState, statusBarBgColor: Int, navBarBgColor: Int, darkMode: Boolean) {
        if (!state.prepared) {
            prepare(window)
            state.prepared = true
        }
        @Suppress("DEPRECATION")
        window.statusBarColor = statusBarBgColor
        @Suppress("DEPRECATION")
        window.navigationBarColor = navBarBgColor
        setLightBars(window, decorView, isLight(statusBarBgColor, darkMode), isLight(navBarBgColor, darkMode))
    }

    protected open fun prepare(window: Window) {}

    protected open fun setLightBars(window: Window, decorView: View, lightStatusBar: Boolean, lightNavigationBar: Boolean) {
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.isAppearanceLightStatusBars = lightStatusBar
        controller.isAppearanceLightNavigationBars = lightNavigationBar
    }

    private fun isLight(color: Int, darkMode: Boolean): Boolean =
        if (Color.alpha(color) < 255) !darkMode else ColorUtils.calculateLuminance(color) > 0.5
}

/** API 28: the window also lays out into the display cutout along the short edges. */
@RequiresApi(28)
open class Api28SystemBars : SystemBarsImpl() {
    override fun prepare(window: Window) {
        window.attributes = window.attributes.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
    }
}

/** API 29: no contrast scrim over the chosen bar colors. */
@RequiresApi(29)
open class Api29SystemBars : Api28SystemBars() {
    override fun prepare(window: Window) {
        super.prepare(window)
        ApiCompatHelper.disableStatusBarContrast(window)
        ApiCompatHelper.disableNavigationBarContrast(window)
    }
}

/** API 30: the icon colors through the platform's insets controller. */
@RequiresApi(30)
open class Api30SystemBars : Api29SystemBars() {
    override fun setLightBars(window: Window, decorView: View, lightStatusBar: Boolean, lightNavigationBar: Boolean) {
        val status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        val navigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        window.insetsController?.setSystemBarsAppearance(
            (if (lightStatusBar) status else 0) or (if (lightNavigationBar) navigation else 0),
            status or navigation
        )
    }
}

/** API 35 (or forced by `force_enable_edge_to_edge`): the window lays out into every cutout. */
@RequiresApi(30)
class Api35SystemBars : Api30SystemBars() {
    override fun prepare(window: Window) {
        super.prepare(window)
        window.attributes = window.attributes.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS }
    }
}
