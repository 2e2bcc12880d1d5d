package unnamed

import android.view.MenuItem

/**
 * A menu item's click listener: hands the item to [action], whose Boolean result tells whether the
 * click was handled (any other result counts as handled). [kind] tells apart the first commit's
 * merged click listeners, which all do this.
 */
class ClickAction(kind: Int, private val action: Function1<MenuItem, Any?>) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = action(item) as? Boolean ?: true
}
