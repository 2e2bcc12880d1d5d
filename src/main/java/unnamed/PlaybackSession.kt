package unnamed

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The multi-selection of a library list (the first commit names it so): the selected items of
 * [adapter]. A long press on a row starts it, taps then add or remove rows. While items are
 * selected, the contextual toolbar ([TypefaceFactory.createCab], styled by [ToolbarStyler]) shows
 * their count and the menu that [SongSelectionMenu] fills; its close button and back end it.
 */
class PlaybackSession(@JvmField val resource: FragmentActivity, @JvmField val adapter: DisplayAdapter<*>, owner: LifecycleOwner) {

    @JvmField
    val selection = ArrayList<Any?>()

    @JvmField
    var active = false

    var toolbarStyler: ToolbarStyler? = null
        private set

    // DispatchingBackCallback case 6 (src/pending): back ends the selection.
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = clearSelection()
    }

    init {
        resource.onBackPressedDispatcher.addCallback(owner, backCallback)
    }

    fun isSelected(item: Any?): Boolean = item in selection

    /** Selects [item], or unselects it when it is selected. */
    fun toggle(item: Any?) {
        if (!selection.remove(item)) selection.add(item)
        adapter.notifyDataSetChanged()
        onSelectionChanged()
    }

    fun clearSelection() {
        selection.clear()
        adapter.notifyDataSetChanged()
        onSelectionChanged()
    }

    /** Shows the cab with the selection's count and menu, or hides it when nothing is selected. */
    fun onSelectionChanged() {
        if (selection.isEmpty()) {
            reset()
            return
        }
        val styler = toolbarStyler ?: TypefaceFactory.createCab(resource).also { toolbarStyler = it }
        val toolbar = styler.toolbar as Toolbar
        styler.menuHolder = SongSelectionMenu(this, 0)
        styler.title = selection.size.toString()
        toolbar.title = styler.title as String
        toolbar.setNavigationOnClickListener { clearSelection() }
        styler.b()
        toolbar.visibility = View.VISIBLE
        styler.visibilityState = 1
        active = true
        backCallback.isEnabled = true
    }

    /** Hides the cab and leaves the selection mode. */
    fun reset() {
        toolbarStyler?.a()
        active = false
        backCallback.isEnabled = false
    }
}
