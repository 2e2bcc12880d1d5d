package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import player.phonograph.plus.R
import player.phonograph.ui.modules.setting.SettingsActivity

/**
 * Drawer entries of the app group: [mode] 0 is the theme toggle (group `groups[1]`), 1 settings
 * and 2 about (both group `groups[3]`). Settings opens [SettingsActivity]; About has no target yet: its screen is
 * still missing.
 */
class GroupItemBuilder(
    private val groups: IntArray,
    private val context: Context,
    private val iconColor: Int,
    private val activity: Activity,
    private val mode: Int,
) : (DrawerMenuItem) -> Unit {

    override fun invoke(item: DrawerMenuItem) {
        when (mode) {
            0 -> {
                item.groupId = groups[1]
                item.itemId = R.id.action_theme_toggle
                item.icon = DrawerMenuBuilder.tintedIcon(context, R.drawable.ic_theme_switch_white_24dp, iconColor)
                item.title = context.getString(R.string.action_theme_switch)
                item.onClick = { toggleTheme(activity) }
            }
            1 -> {
                item.groupId = groups[3]
                item.itemId = R.id.nav_settings
                item.icon = DrawerMenuBuilder.tintedIcon(context, R.drawable.ic_settings_white_24dp, iconColor)
                item.title = context.getString(R.string.action_settings)
                item.onClick = { activity.startActivity(Intent(activity, SettingsActivity::class.java)) }
            }
            else -> {
                item.groupId = groups[3]
                item.itemId = R.id.nav_about
                item.icon = DrawerMenuBuilder.tintedIcon(context, R.drawable.ic_help_white_24dp, iconColor)
                item.title = context.getString(R.string.action_about)
            }
        }
    }

    companion object {
        /**
         * Switches between the light and the dark theme (from the one now shown), stores it as the
         * "theme" setting and applies it, which recreates the activities.
         */
        @JvmStatic
        fun toggleTheme(activity: Activity) {
            val dark = !ThemeUtil.isNightMode(activity.resources)
            SettingStore.preferences(activity)
                .edit().putString(ThemeUtil.KEY_THEME, if (dark) "dark" else "light").apply()
            AppCompatDelegate.setDefaultNightMode(
                if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
