package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import player.phonograph.plus.R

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

    /** The color of theme attribute [attr], or the color resource [fallback] if the theme sets none. */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int, @ColorRes fallback: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        } else {
            ContextCompat.getColor(context, fallback)
        }
    }

    /** Tint of unselected icons: the secondary text color of the theme. */
    @JvmStatic
    @ColorInt
    fun iconColor(context: Context): Int =
        resolveColor(context, android.R.attr.textColorSecondary, R.color.default_text_color_secondary)

    /** The accent (secondary) color of [context]'s theme. */
    @JvmStatic
    @ColorInt
    fun accentColor(context: Context): Int =
        MaterialColors.getColor(
            context,
            com.google.android.material.R.attr.colorSecondary,
            ContextCompat.getColor(context, com.google.android.material.R.color.design_default_color_secondary)
        )

    /** The "theme" setting (for example "auto", "light", "dark", "auto_lightblack"). */
    @JvmStatic
    fun themeSetting(context: Context): String =
        SettingStore.preferences(context).getString(KEY_THEME, "auto") ?: "auto"

    /**
     * Switches between the light and the dark theme (from the one now shown), stores it as the
     * "theme" setting and applies it, which recreates the activities.
     */
    @JvmStatic
    fun toggleTheme(activity: Activity) {
        val dark = !isNightMode(activity.resources)
        SettingStore.preferences(activity).edit().putString(KEY_THEME, if (dark) "dark" else "light").apply()
        AppCompatDelegate.setDefaultNightMode(
            if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    const val KEY_THEME = "theme"
}
