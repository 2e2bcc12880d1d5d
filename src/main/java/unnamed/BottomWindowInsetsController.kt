package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the end of a list clear of the navigation bar: while the player panel is hidden
 * ([update] with true) the [view] gets the navigation bar's height as bottom padding.
 */
class BottomWindowInsetsController(private val view: View) {

    fun update(panelHidden: Boolean) {
        val insets = ViewCompat.getRootWindowInsets(view)
        val bottom = if (panelHidden) insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0 else 0
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }
}
