package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import player.phonograph.model.Song
import player.phonograph.plus.R
import java.io.File

/**
 * The song menu's "Add to blacklist", the branch (kind 7) of `SongMenuItemAction`, which stays in
 * src/pending as a merged lambda: the song's folder or a folder above it is chosen
 * (`DialogClickListener` kind 4), confirmed (its default kind) and added to the blacklist.
 * A song without a path shows nothing but counts as handled.
 */
fun addToBlacklist(context: Context, song: Song): Boolean {
    val folder = song.data.dropLastWhile { it != '/' }
    if (folder.isNotBlank()) chooseFolderToBlacklist(context, folder)
    return true
}

private fun chooseFolderToBlacklist(context: Context, folder: String) {
    // the folder first, then each folder above it up to the root's child
    val paths = generateSequence(File(folder)) { it.parentFile }.map { it.path }.filter { it != "/" }.toList()
    var chosen = paths.first()
    AlertDialog.Builder(context)
        .setTitle(R.string.action_add_to_black_list)
        .setSingleChoiceItems(paths.toTypedArray(), 0) { _, which -> chosen = paths[which] }
        .setPositiveButton(android.R.string.ok) { _, _ -> confirmBlacklist(context, chosen) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

private fun confirmBlacklist(context: Context, path: String) {
    AlertDialog.Builder(context)
        .setTitle(R.string.tips_add_to_blacklist)
        .setMessage(path)
        .setPositiveButton(android.R.string.ok) { _, _ -> PathFilterStore(true).add(context, path) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
