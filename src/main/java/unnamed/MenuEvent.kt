package unnamed

import android.view.Menu

/** A submenu being filled ([MenuActionHandler2]'s kind 0): its [menu] and the builder that adds to it. */
class MenuEvent(@JvmField val menu: Menu, @JvmField val contextHolder: DrawerMenuBuilder)
