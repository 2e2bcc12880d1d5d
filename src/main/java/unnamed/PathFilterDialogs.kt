package unnamed

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import player.phonograph.plus.R
import java.io.File
import kotlin.jvm.internal.Ref

/** [SongMenuItemAction]'s "add to blacklist" gets the song's folder as written, less a trailing '/'. */
fun normalizePath(path: String): String = File(path).path

/**
 * The song menu's "Add to blacklist" (kind 7 of [SongMenuItemAction]): the song's [folder] or a
 * folder above it is chosen (`DialogClickListener` kind 4), confirmed (its default kind) and added
 * to the blacklist; the task of `UiHelpers5.showMessage` (a merged class that stays in src/pending).
 */
fun showMessage(context: Context, folder: String) {
    // the folder first, then each folder above it up to a storage root (/storage, /emulated, /emulated/0) or the
    // root, neither of them offered; a folder that is itself one is offered alone (PlaylistLoader's last kind)
    val roots = listOf("/emulated/0", "/emulated", "/storage")
    val paths = generateSequence(File(folder)) { it.parentFile }.map { it.path }
        .takeWhile { path -> path != "/" && roots.none { path.endsWith(it, true) } }.toCollection(ArrayList()).ifEmpty { arrayListOf(folder) }
    val chosen = Ref.ObjectRef<Any>().apply { element = paths.first() }
    AlertDialog.Builder(context)
        .setTitle(R.string.action_add_to_black_list)
        .setSingleChoiceItems(paths.toTypedArray(), 0, DialogClickListener(4, chosen, paths))
        .setPositiveButton(android.R.string.ok, DialogClickListener(5, chosen, context))
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * The path filter's editor, reached from the settings screen through [launch]: one list at a
 * time, the blacklist first; a tapped folder is removed after a confirmation, Add takes a typed
 * folder path, and the neutral button switches to the other list.
 */
object PathFilterEditor {

    @JvmStatic
    fun launch(context: Context) = show(context, true)

    private fun show(context: Context, blacklist: Boolean) {
        val store = PathFilterStore(blacklist)
        val paths = store.all(context)
        AlertDialog.Builder(context)
            .setTitle(if (blacklist) R.string.label_blacklist else R.string.label_whitelist)
            .setItems(paths.toTypedArray()) { _, which -> confirmRemove(context, blacklist, paths[which]) }
            .setPositiveButton(R.string.action_add_path) { _, _ -> askPath(context, blacklist) }
            .setNeutralButton(if (blacklist) R.string.label_whitelist else R.string.label_blacklist) { _, _ -> show(context, !blacklist) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun confirmRemove(context: Context, blacklist: Boolean, path: String) {
        AlertDialog.Builder(context)
            .setTitle(R.string.action_remove_path)
            .setMessage(path)
            .setPositiveButton(android.R.string.ok) { _, _ -> PathFilterStore(blacklist).remove(context, path); show(context, blacklist) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> show(context, blacklist) }
            .show()
    }

    private fun askPath(context: Context, blacklist: Boolean) {
        val input = EditText(context)
        AlertDialog.Builder(context)
            .setTitle(R.string.action_add_path)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val path = input.text.toString().trim()
                if (path.isNotEmpty()) PathFilterStore(blacklist).add(context, path)
                show(context, blacklist)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> show(context, blacklist) }
            .show()
    }
}
