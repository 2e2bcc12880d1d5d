package unnamed

import android.content.DialogInterface

/**
 * The click listener of a list dialog whose [entries] pair each title with its action; [kind] 1
 * (the only one used) runs the tapped entry's action.
 */
class MenuItemsListener(private val entries: List<Pair<String, () -> Any?>>, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        entries[which].second()
    }
}
