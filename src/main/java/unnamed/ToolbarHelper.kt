package unnamed

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar

object ToolbarHelper {

    /** Gives [toolbar] the background [color] and tints its navigation icon to stay readable. */
    @JvmStatic
    fun applyToolbarColor(activity: Activity, toolbar: Toolbar, @ColorInt color: Int) {
        toolbar.setBackgroundColor(color)
        toolbar.navigationIcon?.mutate()?.setTint(ComposeHelpers.primaryColorForTheme(activity, color))
    }
}
