package unnamed

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/**
 * Colors the system bars of an activity. The icons turn dark on light bar colors.
 */
object SystemBarsHelper {

    @Suppress("DEPRECATION")
    fun applyEdgeToEdge(activity: Activity, statusBarColor: Int, navigationBarColor: Int) {
        val window = activity.window
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = isLight(statusBarColor)
            isAppearanceLightNavigationBars = isLight(navigationBarColor)
        }
    }

    private fun isLight(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5
}
