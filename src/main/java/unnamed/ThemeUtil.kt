package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import player.phonograph.plus.R

object ThemeUtil {

    /** The theme's primary color: the "primary_color" setting (chosen in the theme settings). */
    @JvmStatic
    @ColorInt
    fun themeColor(context: Context): Int = PreferenceStore(context).get(PRIMARY_COLOR).data as Int

    /** The theme's colors that the theme settings choose, by key ([ColorModeFragment]'s mode). */
    @JvmField
    val PRIMARY_COLOR = ResultPair2(PreferenceKey2("primary_color"), DefaultValueProvider3(10))

    @JvmField
    val ACCENT_COLOR = ResultPair2(PreferenceKey2("accent_color"), DefaultValueProvider3(12))

    @JvmStatic
    fun isNightMode(resources: Resources): Boolean = isDarkMode(resources.configuration)

    @JvmStatic
    fun isDarkMode(configuration: Configuration): Boolean =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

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

    /** The theme's accent (secondary) color: the "accent_color" setting. */
    @JvmStatic
    @ColorInt
    fun accentColor(context: Context): Int = PreferenceStore(context).get(ACCENT_COLOR).data as Int

    /** The drawable [res], tinted with [color]. */
    @JvmStatic
    fun tintedDrawable(context: Context, @DrawableRes res: Int, @ColorInt color: Int): Drawable =
        AppCompatResources.getDrawable(context, res)!!.mutate().apply { setTint(color) }

    /** Secondary text (and icon) color on a [dark] or light background, Material's. */
    @JvmStatic
    @ColorInt
    fun secondaryTextColor(context: Context, dark: Boolean): Int = if (dark) 0xB3FFFFFF.toInt() else 0x8A000000.toInt()

    /** The "theme" setting (for example "auto", "light", "dark", or the default "auto_lightblack"). */
    @JvmStatic
    fun themeSetting(context: Context): String =
        PreferenceStore(context).get(ResultPair2(PreferenceKey2(KEY_THEME), DefaultValueProvider3(14))).data as String

    /**
     * Switches between the light and the dark theme (from the one now shown), stores it as the
     * "theme" setting and applies it, which recreates the activities.
     */
    @JvmStatic
    fun toggleTheme(activity: Activity) {
        val dark = !isNightMode(activity.resources)
        PreferenceStore.preferences(activity).edit().putString(KEY_THEME, if (dark) "dark" else "light").commit()
        applyThemeSetting(activity)
    }

    const val KEY_THEME = "theme"

    /**
     * Applies the "theme" setting as the app's night mode: "light" never, "dark" and "black"
     * always, the "auto_…" ones as the system says.
     */
    @JvmStatic
    fun applyThemeSetting(context: Context) = AppCompatDelegate.setDefaultNightMode(
        when (themeSetting(context)) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark", "black" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}
