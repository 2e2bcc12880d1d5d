package unnamed

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import player.phonograph.plus.R

/**
 * The views of layout `activity_main`: the [drawerLayout] (root) with the [navigationView] drawer,
 * and in the content the [toolbar] over the container of the library pages (`fragment_container`).
 */
class MainActivityBinding(
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val navigationView: NavigationView,
    @JvmField val toolbar: Toolbar,
) {
    val root: DrawerLayout get() = drawerLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainActivityBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
            return MainActivityBinding(
                root,
                root.findViewById(R.id.navigation_view),
                root.findViewById(R.id.toolbar),
            )
        }
    }
}
