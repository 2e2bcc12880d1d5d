package player.phonograph.ui.modules.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import player.phonograph.plus.R
import unnamed.SongColumn

/** The views of [ListOptionsPopup]'s layout (`popup_list_options`). */
class ListOptionsBinding(val root: View) {
    val titleSortRef: TextView = root.findViewById(R.id.title_sort_ref)
    val sortRef: RadioGroup = root.findViewById(R.id.sort_ref)
    val sortMethod: RadioGroup = root.findViewById(R.id.sort_method)
    val titleItemLayout: TextView = root.findViewById(R.id.title_item_layout)
    val itemLayout: RadioGroup = root.findViewById(R.id.item_layout)
    val titleGridSize: TextView = root.findViewById(R.id.title_grid_size)
    val gridSize: RadioGroup = root.findViewById(R.id.grid_size)
    val coloredFooter: CheckBox = root.findViewById(R.id.colored_footer)
    val useLegacyListFiles: CheckBox = root.findViewById(R.id.use_legacy_list_files)
    val showFileImages: CheckBox = root.findViewById(R.id.show_file_images)
}

/**
 * The list options of a page: sort order (what by, and the direction), item layout, grid size and
 * coloured footers; on the files page, how files are listed and whether songs show covers. [onConfigure] fills it when it is shown and [onDismiss] reads it back when it
 * closes; both are set by the page that opens it.
 */
class ListOptionsPopup(val viewBinding: ListOptionsBinding) :
    PopupWindow(viewBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    constructor(context: Context) : this(ListOptionsBinding(LayoutInflater.from(context).inflate(R.layout.popup_list_options, null)))

    var onConfigure: ((ListOptionsPopup) -> Unit)? = null
    var onDismiss: ((ListOptionsPopup) -> Unit)? = null

    init {
        val context = viewBinding.root.context
        // One button per column, tagged with it; showSortRefs shows those a page offers.
        for (column in SongColumn.entries) {
            viewBinding.sortRef.addView(RadioButton(context).apply {
                id = View.generateViewId()
                tag = column
                text = context.resources.getStringArray(R.array.sort_ref_names)[column.ordinal]
                visibility = View.GONE
            })
        }
        setOnDismissListener { onDismiss?.invoke(this) }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        onConfigure?.invoke(this)
        super.showAtLocation(parent, gravity, x, y)
    }

    fun sortRefButton(ref: SongColumn): CompoundButton? = viewBinding.sortRef.findViewWithTag(ref)

    /** The column of the checked sort button; the name when none is checked. */
    fun selectedSortRef(): SongColumn =
        viewBinding.sortRef.findViewById<View>(viewBinding.sortRef.checkedRadioButtonId)?.tag as? SongColumn ?: SongColumn.DISPLAY_NAME

    fun showSortRefs(refs: Array<SongColumn>) {
        viewBinding.sortRef.visibility = View.VISIBLE
        for (column in SongColumn.entries) sortRefButton(column)?.visibility = if (column in refs) View.VISIBLE else View.GONE
    }

    fun setRevertAllowed(allowed: Boolean) {
        viewBinding.sortMethod.visibility = if (allowed) View.VISIBLE else View.GONE
    }

    fun setRevert(revert: Boolean) {
        viewBinding.sortMethod.check(if (revert) R.id.sort_method_z_a else R.id.sort_method_a_z)
    }

    /** The button of item layout [layout] (the stored layout code). */
    fun itemLayoutButton(layout: Int): CompoundButton? = LAYOUT_IDS[layout]?.let { viewBinding.itemLayout.findViewById(it) }

    companion object {
        /** Layout codes and their buttons, as the page's list options store them. */
        val LAYOUT_IDS = mapOf(
            1 to R.id.item_layout_list, 2 to R.id.item_layout_list_extended, 5 to R.id.item_layout_list_single_row,
            6 to R.id.item_layout_list_no_image, 8 to R.id.item_layout_list_3l, 9 to R.id.item_layout_list_3l_extended,
            10 to R.id.item_layout_list_3l_no_image, 12 to R.id.item_layout_grid,
        )
    }
}
