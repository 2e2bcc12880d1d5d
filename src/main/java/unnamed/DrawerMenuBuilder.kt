package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * What one drawer entry is made of; filled in by an item builder ([PageItemBuilder], ...).
 * A null [onClick] leaves the entry without a target.
 */
class DrawerMenuItem {
    var groupId: Int = Menu.NONE
    var itemId: Int = Menu.NONE
    var order: Int = Menu.NONE
    var title: CharSequence? = null
    var icon: Drawable? = null
    var onClick: (() -> Unit)? = null
}

/**
 * Adds items to the drawer [menu], each configured by an item builder.
 */
class DrawerMenuBuilder(private val menu: Menu, @JvmField val context: Context) {

    fun item(config: (DrawerMenuItem) -> Unit): MenuItem {
        val spec = DrawerMenuItem().also(config)
        return menu.add(spec.groupId, spec.itemId, spec.order, spec.title).apply {
            icon = spec.icon
            val click = spec.onClick
            if (click != null) {
                setOnMenuItemClickListener {
                    click()
                    true
                }
            }
        }
    }

    companion object {
        /** The drawable [res] tinted with [color]; a mutated copy, so other users keep their tint. */
        @JvmStatic
        fun tintedIcon(context: Context, @DrawableRes res: Int, @ColorInt color: Int): Drawable? =
            AppCompatResources.getDrawable(context, res)?.mutate()?.apply { setTint(color) }
    }
}
