package unnamed

import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import player.phonograph.plus.R

/**
 * The progress dialog of a database task (`rebuildDatabaseTask`, `refreshDatabaseTask`), titled
 * [title]; the sync it hosts reports the number of songs it read ([report]).
 */
class DatabaseDialog(activity: FragmentActivity, @StringRes title: Int) {

    private val dialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(" ")
        .setView(ProgressBar(activity).apply { isIndeterminate = true })
        .setCancelable(false)
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    /** Shows that the sync read [songs] songs. */
    fun report(songs: Int) = dialog.setMessage(dialog.context.resources.getQuantityString(R.plurals.item_songs, songs, songs))
}
