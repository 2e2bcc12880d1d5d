package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** The views of a popup: its [root] and the [checkbox] that it holds. */
class Descriptor(val kind: Int, @JvmField val root: View, @JvmField val checkbox: View)

/**
 * A focusable popup window showing [binding]'s views; its content is refreshed
 * ([refreshContent]) each time it is shown.
 */
abstract class BasePopupWindow(binding: Descriptor) :
    PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /** The accent colour's tint for the popup's controls, set by [prepareColors]. */
    @JvmField
    var tintList: ColorStateList? = null

    abstract fun refreshContent()

    fun prepareColors(context: Context) {
        tintList = ColorStateList.valueOf(ThemeUtil.accentColor(context))
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        refreshContent()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
