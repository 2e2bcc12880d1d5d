package unnamed

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import player.phonograph.plus.R

object MenuTinter {

    /** Tints the icons of the items of [menu] with [color]. */
    @JvmStatic
    fun tintMenu(@ColorInt color: Int, menu: Menu) {
        for (index in 0 until menu.size()) menu.getItem(index).icon?.let { TintHelper.tint(it, color) }
    }

    /** Tints the overflow ("more options") buttons shown in [context]'s activity with [color]. */
    @JvmStatic
    fun tintOverflow(context: Context, @ColorInt color: Int) {
        val activity = context as? Activity ?: return
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(
            found, context.getString(R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        for (view in found) (view as? ImageView)?.setColorFilter(color)
    }
}
