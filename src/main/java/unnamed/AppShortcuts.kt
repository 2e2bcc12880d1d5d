/*
 * Builds the app's three launcher shortcuts as ShortcutInfo objects, each with a themed adaptive
 * icon and an intent to StarterActivity. buildAppShortcuts reads the colouring preference once and
 * uses it for every shortcut. It maps each ShortcutType to its label and glyph resources, then has
 * createShortcutIcon and createShortcutIntent make the icon and launch intent. createShortcutIcon
 * picks the colours, and createAdaptiveIcon renders them into a bitmap.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Bundle
import androidx.core.graphics.ColorUtils
import player.phonograph.plus.R
import player.phonograph.ui.modules.auxiliary.StarterActivity

// The launcher-shortcut branches of the merged AppHelpers.kt (which stays in src/pending).

/** The launcher shortcuts; each [id] is also the shortcut type extra that StarterActivity reads. */
sealed class ShortcutType(val id: String) {
    object ShuffleAllShortcut : ShortcutType(StarterActivity.SHORTCUT_SHUFFLE_ALL)
    object TopTracksShortcut : ShortcutType(StarterActivity.SHORTCUT_TOP_TRACKS)
    object LastAddedShortcut : ShortcutType(StarterActivity.SHORTCUT_LAST_ADDED)
}

/**
 * The returned list keeps the order of shortcutTypes: last added, shuffle all, then top tracks.
 */
fun buildAppShortcuts(context: Context): ArrayList<ShortcutInfo> {
    // Colouring is on unless the user turned it off, since a missing setting reads as true.
    val isColoredIcon = PreferenceStore.preferences(context).getBoolean("colored_app_shortcuts", true)

    val shortcutTypes = listOf(
        ShortcutType.LastAddedShortcut,
        ShortcutType.ShuffleAllShortcut,
        ShortcutType.TopTracksShortcut
    )

    return ArrayList(
        shortcutTypes.map { shortcutType ->
            val shortcutId = shortcutType.id
            // The when has no else branch because ShortcutType is sealed, so adding a new shortcut
            // type fails to compile until it gets its label and glyph resources here.
            val (shortLabel, longLabel, glyph) = when (shortcutType) {
                ShortcutType.ShuffleAllShortcut ->
                    Triple(R.string.app_shortcut_shuffle_all_short, R.string.action_shuffle_all, R.drawable.ic_app_shortcut_shuffle_all)
                ShortcutType.TopTracksShortcut ->
                    Triple(R.string.app_shortcut_top_tracks_short, R.string.playlist_my_top_tracks, R.drawable.ic_app_shortcut_top_tracks)
                ShortcutType.LastAddedShortcut ->
                    Triple(R.string.app_shortcut_last_added_short, R.string.playlist_last_added, R.drawable.ic_app_shortcut_last_added)
            }
            ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(context.getString(shortLabel))
                .setLongLabel(context.getString(longLabel))
                .setIcon(createShortcutIcon(context, glyph, isColoredIcon))
                .setIntent(createShortcutIntent(context, shortcutId))
                .build()
        }
    )
}

/** Coloured: the theme colour on a light or dark ground; else the default shortcut colours. */
fun createShortcutIcon(context: Context, drawableIdBackgroundRes: Int, isColoredIcon: Boolean): Icon =
    if (isColoredIcon) {
        // For example, a pure yellow theme colour has a luminance of about 0.93, so it is drawn on
        // the dark grey ground.
        val primaryColor = ThemeUtil.themeColor(context)
        // A light primary color gets a dark ground behind it, and a dark one a light ground.
        val backgroundColor = if (ColorUtils.calculateLuminance(primaryColor) > 0.5) 0xFF424242.toInt() else 0xFFF5F5F5.toInt()
        createAdaptiveIcon(context, drawableIdBackgroundRes, primaryColor, backgroundColor)
    } else {
        createAdaptiveIcon(
            context, drawableIdBackgroundRes,
            context.getColor(R.color.app_shortcut_default_foreground), context.getColor(R.color.app_shortcut_default_background)
        )
    }

/**
 * Layers the tinted glyph over the tinted shortcut background and renders them into a square
 * bitmap 108 dp on each side. At a density of 2.75 that bitmap is 297 pixels.
 */
fun createAdaptiveIcon(context: Context, id: Int, foregroundColor: Int, backgroundColor: Int): Icon {
    val iconDrawable: Drawable = ThemeUtil.tintedDrawable(context, id, foregroundColor)
    val backgroundDrawable: Drawable = ThemeUtil.tintedDrawable(context, R.drawable.ic_app_shortcut_background, backgroundColor)
    val drawable = AdaptiveIconDrawable(backgroundDrawable, iconDrawable)
    val size = (108 * context.resources.displayMetrics.density).toInt()
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    // A drawable's bounds start out empty, so without this call nothing would be drawn into the
    // bitmap.
    drawable.setBounds(0, 0, size, size)
    drawable.draw(Canvas(bitmap))
    return Icon.createWithAdaptiveBitmap(bitmap)
}

/**
 * StarterActivity reads the shortcut id from the type extra, and the true mode flag marks the
 * launch as coming from a shortcut.
 */
fun createShortcutIntent(context: Context, shortcutType: String): Intent {
    val intent = Intent(context, StarterActivity::class.java)
    intent.action = Intent.ACTION_VIEW
    val bundle = Bundle()
    bundle.putString(StarterActivity.SHORTCUT_TYPE, shortcutType)
    bundle.putBoolean(StarterActivity.SHORTCUT_MODE, true)
    intent.putExtras(bundle)
    return intent
}
