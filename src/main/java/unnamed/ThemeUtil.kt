package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors

object ThemeUtil {

    /** The primary color of [context]'s theme, or the Material default primary if it sets none. */
    @JvmStatic
    @ColorInt
    fun themeColor(context: Context): Int =
        MaterialColors.getColor(
            context,
            androidx.appcompat.R.attr.colorPrimary,
            ContextCompat.getColor(context, com.google.android.material.R.color.design_default_color_primary)
        )

    @JvmStatic
    fun isNightMode(resources: Resources): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
