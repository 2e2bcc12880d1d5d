package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.phonograph.model.Song
import player.phonograph.plus.R
import java.io.File

// The song-action branches of the merged UiHelpers5 (which stays in src/pending) that the song
// menus call.

/**
 * The FileProvider authority is the package name. Flag 1 grants read access to the shared URI.
 * A song that can't be shared is reported, and no chooser starts.
 */
fun shareSong(context: Context, song: Song) {
    val intent = try {
        Intent().setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.applicationContext.packageName, File(song.data)))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setType("audio/*")
    } catch (e: IllegalArgumentException) {
        QueueSongHelper.reportError(context, "Share", "Physical external SD card is not fully support!", e)
        return
    }
    context.startActivity(Intent.createChooser(intent, null))
}

/**
 * Bundle needs an ArrayList, so the songs are copied into one. Returns false without showing
 * anything for non-FragmentActivity contexts.
 */
fun showAddDeleteDialog(context: Context, songs: List<Song>): Boolean {
    if (context !is FragmentActivity) return false
    val dialog = AddDeleteDialog()
    dialog.arguments = Bundle().apply { putParcelableArrayList("SONGS", ArrayList(songs)) }
    dialog.show(context.supportFragmentManager, "ADD_DELETE")
    return true
}

/**
 * Deletes [songs] from the device (their MediaStore rows, and with them the files), and first
 * their `.lrc`/`.txt` lyrics when [deleteLyrics]. Songs whose row is not deleted are listed in a
 * dialog on the main thread, which offers a retry through the system's delete request on Android
 * 11 and later.
 */
fun deleteSongs(context: Context, songs: List<Song>, deleteLyrics: Boolean) {
    if (deleteLyrics) {
        for (song in songs) {
            // Each song may have .lrc and .txt lyrics built from this trimmed path.
            val file = File(song.data).absolutePath.substringBeforeLast('.')
            val failedNames = listOf(File("$file.lrc"), File("$file.txt")).filter { it.exists() && !it.delete() }.map { it.name }
            if (failedNames.isNotEmpty()) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, context.getString(R.string.err_failed_to_delete) + failedNames.joinToString(",", ","), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    val size = songs.size
    // A row count of zero means no matching _data row, so that song counts as failed.
    val failed = ArrayList(songs.filter { song ->
        context.contentResolver.delete(MediaStore.Audio.Media.getContentUri("external"), "_data = ?", arrayOf(song.data)) <= 0
    })
    // As after a scan: the database syncs and the pages reload.
    if (failed.size < size) LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_MEDIASTORE_CHANGED))
    val message = context.resources.getQuantityString(R.plurals.msg_deletion_result, size, size - failed.size, size)
    if (failed.isNotEmpty()) Handler(Looper.getMainLooper()).post { showDeletionFailures(context, message, failed) }
}

/** Lists the songs that could not be deleted; Retry asks the system to delete them (Android 11+, from an activity). */
private fun showDeletionFailures(context: Context, message: String, failed: List<Song>) {
    val error = context.getString(R.string.err_failed_to_delete)
    val builder = AlertDialog.Builder(context)
        .setTitle(error)
        .setMessage("$message\n$error: \n" + failed.joinToString("") { it.title + "\n" })
        .setPositiveButton(android.R.string.ok, null)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context is Activity) {
        // the retry hook of the first commit's dialog click hub (DialogClickListener mode 1)
        builder.setNegativeButton(R.string.action_retry, DialogClickListener(1, { _: DialogInterface ->
            val uris = failed.map { ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), it.id) }
            context.startIntentSenderForResult(MediaStore.createDeleteRequest(context.contentResolver, uris).intentSender, 0, null, 0, 0, 0)
        }))
    }
    builder.show()
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * The "Delete from device" confirmation for the songs in the "SONGS" argument, with the choice
 * to delete their lyric files too; Delete runs [deleteSongs] in the background.
 */
class AddDeleteDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val args = requireArguments()
        // As SongsBottomSheet reads its "SONGS" argument.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val songs = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) CompatUtils.getSongsList(args)
        else args.getParcelableArrayList<Song>("SONGS")) as List<Song>? ?: emptyList()
        val lyrics = CheckBox(context).apply { id = R.id.delete_lyrics; setText(R.string.delete_lyrics) }
        return AlertDialog.Builder(context)
            .setTitle(R.string.action_delete_from_device)
            .setMessage(songs.joinToString("\n") { it.title })
            .setView(lyrics)
            .setPositiveButton(R.string.action_delete) { _, _ ->
                val deleteLyrics = lyrics.isChecked
                context.lifecycleScope.launch(Dispatchers.IO) { deleteSongs(context, songs, deleteLyrics) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
