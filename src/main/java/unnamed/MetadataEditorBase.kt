package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.Song
import player.phonograph.model.metadata.EditAction
import player.phonograph.model.metadata.InteractiveAction
import player.phonograph.model.metadata.Metadata
import player.phonograph.model.metadata.MusicMetadata
import player.phonograph.plus.R
import java.io.File

/** The edits to be saved, each with the value that it replaces (empty when there is none). */
class MetadataDifference(val entries: List<Pair<EditAction, String>>)

/**
 * The tag editor's state for one song or several: the edit mode, the edits made since the last
 * save, and the save, which writes them into the files and reads the files again.
 */
abstract class MetadataEditorBase : ViewModel() {

    val editMode = MutableStateFlow(false)
    val pendingEdits = ArrayList<EditAction>()
    var saveJob: Job? = null

    abstract fun submitEvent(context: Context, action: InteractiveAction)

    abstract fun generateMetadataDifference(context: Context): MetadataDifference

    /** Reads the songs' files again after a save. */
    abstract suspend fun reload(songs: List<Song>)

    fun mergedEdits(): List<EditAction> = mergeEdits(pendingEdits)

    fun enterEditMode() {
        editMode.value = true
    }

    /** Every edit is recorded for the next save; a new tag is recorded as an update with an empty value. */
    fun record(action: InteractiveAction.Edit) {
        pendingEdits.add(
            when (action) {
                is InteractiveAction.Edit.AddNewTag -> EditAction.Update(action.key, "")
                is InteractiveAction.Edit.UpdateTag -> EditAction.Update(action.key, action.newValue)
                is InteractiveAction.Edit.RemoveTag -> EditAction.Delete(action.key)
                is InteractiveAction.Edit.RemoveArtwork -> EditAction.ImageDelete
                is InteractiveAction.Edit.UpdateArtwork -> EditAction.ImageReplace(action.artwork)
            }
        )
    }

    /**
     * Saves only in edit mode, when every file can be written; otherwise the user is sent to the
     * storage permission setting and nothing is saved. Edits that a tag refuses are told.
     */
    fun save(context: Context, songs: List<Song>) {
        if (!editMode.value || songs.isEmpty()) return
        if (songs.any { !File(it.data).canWrite() }) {
            PermissionNavigator.navigateToStorageSetting(context)
            Toast.makeText(context, R.string.err_permission_manage_external_storage_denied, Toast.LENGTH_SHORT).show()
            return
        }
        // The merged edits are taken before pendingEdits is cleared, so no queued edit is lost.
        val edits = mergedEdits()
        pendingEdits.clear()
        saveJob?.cancel()
        saveJob = CoroutineScope(Dispatchers.IO).launch {
            val refused = songs.flatMap { writeEdits(context, File(it.data), edits) }
            reload(songs)
            withContext(Dispatchers.Main) {
                editMode.value = false
                for ((edit, invalid) in refused) {
                    Toast.makeText(context, "${editKey(edit)}: ${invalid.reason}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /** Runs an edit of the shown state on the main thread, after the edits before it. */
    fun launchEdit(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    companion object {
        fun editKey(edit: EditAction): String = when (edit) {
            is EditAction.Update -> edit.key.name
            is EditAction.Delete -> edit.key.name
            else -> "ARTWORK"
        }

        /** The text of a tag's [field], several values joined. */
        fun fieldText(field: Metadata.Field?): String = when (field) {
            null -> ""
            is Metadata.MultipleField -> field.data.joinToString("; ") { fieldText(it) }
            is Metadata.TextualField -> field.data
            is Metadata.RawTextualField -> String(field.data)
            else -> field.data.toString()
        }

        fun oldValue(edit: EditAction, tags: MusicMetadata?): String = when (edit) {
            is EditAction.Update -> fieldText(tags?.genericTagFields?.get(edit.key))
            is EditAction.Delete -> fieldText(tags?.genericTagFields?.get(edit.key))
            else -> ""
        }
    }
}

object PermissionNavigator {
    /** Opens the system setting that grants the app access to all files (the app's details before Android 11). */
    fun navigateToStorageSetting(context: Context) {
        val uri = Uri.fromParts("package", context.packageName, null)
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
