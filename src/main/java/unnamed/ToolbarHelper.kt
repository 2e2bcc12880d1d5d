package unnamed

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar

object ToolbarHelper {

    /**
     * Gives [toolbar] the background [color]; its title, subtitle, navigation icon and overflow
     * icon take the text colours that stay readable on it.
     */
    @JvmStatic
    fun applyToolbarColor(activity: Activity, toolbar: Toolbar, @ColorInt color: Int) {
        val primary = ComposeHelpers.primaryColorForTheme(activity, color)
        toolbar.setBackgroundColor(color)
        toolbar.setTitleTextColor(primary)
        toolbar.setSubtitleTextColor(ComposeHelpers.secondaryColorForTheme(activity, color))
        toolbar.navigationIcon?.mutate()?.setTint(primary)
        toolbar.overflowIcon = toolbar.overflowIcon?.let { TintHelper.tint(it, primary) }
    }
}
