package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * What one drawer entry is made of; filled in by an item builder ([ItemBuilderAction],
 * [NavigationMenuHandler], [MenuItemBinder]) or toolbar item builder ([ToolbarMenuConfigurator]).
 * A null [onClick] leaves the entry without a target.
 */
class ActionBuilder(private val context: Context) {
    var groupId: Int = Menu.NONE
    var itemId: Int = Menu.NONE
    var order: Int = Menu.NONE
    var title: CharSequence? = null
    var icon: Drawable? = null
    var onClick: MenuItem.OnMenuItemClickListener? = null
    var showAsAction: Int = MenuItem.SHOW_AS_ACTION_NEVER

    fun setTitle(@StringRes title: Int) {
        this.title = context.getString(title)
    }

    /** The drawable resource [icon]; 0 for none. */
    fun setIcon(@DrawableRes icon: Int) {
        this.icon = if (icon == 0) null else AppCompatResources.getDrawable(context, icon)
    }
}

/**
 * Adds items to the drawer's or the toolbar's [menu], each configured by an item builder.
 */
class DrawerMenuBuilder(@JvmField val menu: Menu, @JvmField val context: Context) {

    fun item(config: (ActionBuilder) -> Any?): MenuItem {
        val spec = ActionBuilder(context).also { config(it) }
        return menu.add(spec.groupId, spec.itemId, spec.order, spec.title).apply {
            icon = spec.icon
            setOnMenuItemClickListener(spec.onClick)
            setShowAsAction(spec.showAsAction)
        }
    }
}
