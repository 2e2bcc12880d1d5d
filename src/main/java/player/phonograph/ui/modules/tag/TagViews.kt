/*
 * Builds the tag pages imperatively into one LinearLayout: callers clear it, then append headers,
 * label and value pairs, artwork and editable fields in display order. In edit mode, each tag's
 * EditText is kept together with the text it started from. Before any removal, addition, artwork
 * change or save, flush sends only the changed texts as updates, so typed text is not lost when
 * the view model causes a redraw. The menu depends on the view model's edit mode. Saving first
 * obtains a MetadataDifference from one runner call, shows it for confirmation, and runs another
 * runner call on OK.
 */
package player.phonograph.ui.modules.tag

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import player.phonograph.model.metadata.AudioMetadata
import player.phonograph.model.metadata.ConventionalMusicMetadataKey
import player.phonograph.model.metadata.EditAction
import player.phonograph.model.metadata.InteractiveAction
import player.phonograph.model.metadata.Metadata
import player.phonograph.plus.R
import unnamed.EditActionFunction
import unnamed.InteractiveActionRunner
import unnamed.MetadataDifference
import unnamed.MetadataEditorBase
import unnamed.ToggleCallback
import java.util.Date

/**
 * The views of the tag editors: sections of labelled values, and in edit mode a text field per tag.
 * The fields' texts become [InteractiveAction.Edit.UpdateTag]s when the user adds, removes or saves.
 */
class TagViews(private val activity: AppCompatActivity, private val viewModel: MetadataEditorBase) {

    /**
     * Both activities inflate a layout that holds this container.
     */
    private val container: LinearLayout = activity.findViewById(R.id.tag_rows)
    /**
     * Maps each key to its initial text and its field, in insertion order; it is cleared together
     * with the views, so fields of an earlier render are not flushed.
     */
    private val editors = LinkedHashMap<ConventionalMusicMetadataKey, Pair<String, EditText>>()
    /**
     * Every edit goes through this function to the view model's submitEvent, with the activity as
     * the context.
     */
    private val submitEdit = EditActionFunction({ context, edit -> viewModel.submitEvent(context as Context, edit as InteractiveAction) }, activity, 0)

    fun clear() {
        container.removeAllViews()
        editors.clear()
        // The title follows the edit mode on each rebuild, and invalidateOptionsMenu makes
        // populateMenu run again for the new mode.
        activity.setTitle(if (viewModel.editMode.value) R.string.action_tag_editor else R.string.label_details)
        activity.invalidateOptionsMenu()
    }

    fun artwork(image: Bitmap?) {
        if (image != null) container.addView(ImageView(activity).apply {
            setImageBitmap(image)
            adjustViewBounds = true
            // The artwork's height is capped at half the screen width, and adjustViewBounds keeps
            // its aspect ratio.
            maxHeight = activity.resources.displayMetrics.widthPixels / 2
        })
    }

    fun header(text: String) {
        container.addView(TextView(activity).apply {
            this.text = text
            setTypeface(typeface, Typeface.BOLD)
            // setPadding takes raw pixels, not dp.
            setPadding(0, 24, 0, 8)
        })
    }

    fun property(label: String, value: String) {
        container.addView(TextView(activity).apply { text = label; alpha = 0.7f })
        container.addView(TextView(activity).apply {
            // An empty value shows the empty placeholder, so the row never looks blank.
            text = value.ifEmpty { activity.getString(R.string.msg_empty) }
            setTextIsSelectable(true)
            setPadding(0, 0, 0, 12)
        })
    }

    /**
     * Binary fields show a placeholder; all other fields show their text through fieldText.
     */
    fun field(label: String, field: Metadata.Field) = property(
        label,
        if (field is Metadata.BinaryField) activity.getString(R.string.msg_binary) else MetadataEditorBase.fieldText(field),
    )

    /** A tag's text field, showing [value] (or [hint] when the songs differ), with a remove button. */
    fun tagEditor(key: ConventionalMusicMetadataKey, value: String, hint: String?) {
        container.addView(TextView(activity).apply { text = key.name; alpha = 0.7f })
        val row = LinearLayout(activity)
        val editText = EditText(activity).apply {
            setText(value)
            this.hint = hint
        }
        // A zero width with weight 1 lets the text field take the row's remaining width beside the
        // button.
        row.addView(editText, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(ImageButton(activity).apply {
            setImageResource(android.R.drawable.ic_menu_delete)
            contentDescription = activity.getString(R.string.action_remove_tag)
            // Pending texts are flushed before the removal, so other unsaved edits survive the
            // redraw that the removal causes.
            setOnClickListener { flush(); submitEdit.invoke(InteractiveAction.Edit.RemoveTag(key)) }
        })
        container.addView(row)
        // The starting value is stored so that flush can tell whether the user changed the field.
        editors[key] = value to editText
    }

    fun details(metadata: AudioMetadata) {
        val file = metadata.fileProperties
        val audio = metadata.audioProperties
        header(activity.getString(R.string.label_details))
        property(activity.getString(R.string.label_file_name), file.fileName)
        property(activity.getString(R.string.label_file_path), file.filePath)
        property(activity.getString(R.string.label_file_size), Formatter.formatFileSize(activity, file.fileSize))
        property(activity.getString(R.string.label_created_at), DateFormat.getDateFormat(activity).format(Date(file.dateAdded)))
        property(activity.getString(R.string.label_last_modified_at), DateFormat.getDateFormat(activity).format(Date(file.dateModified)))
        property(activity.getString(R.string.label_file_format), audio.audioFormat)
        // trackLength is taken as milliseconds. Example: 185000 gives 185000 / 60000 = 3 minutes
        // and 185000 / 1000 % 60 = 5 seconds, shown as 3:05.
        property(activity.getString(R.string.label_track_length), "%d:%02d".format(audio.trackLength / 60000, audio.trackLength / 1000 % 60))
        property(activity.getString(R.string.label_bit_rate), "${audio.bitRate} kb/s")
        property(activity.getString(R.string.label_sampling_rate), "${audio.samplingRate} Hz")
        property(activity.getString(R.string.label_tag_format), metadata.tagFormat.id)
    }

    /** Turns each changed text field into an update of its tag (each update re-renders, so a copy is walked). */
    fun flush() {
        for ((key, field) in editors.toList()) {
            val text = field.second.text.toString()
            // Unchanged fields send nothing; a field cleared to empty text sends an update with
            // empty text.
            if (text != field.first) submitEdit.invoke(InteractiveAction.Edit.UpdateTag(key, text))
        }
    }

    /** In edit mode, [pickImage] (if any) offers to replace the artwork, which can also be removed. */
    fun populateMenu(menu: Menu, pickImage: (() -> Unit)?, presentKeys: () -> Set<ConventionalMusicMetadataKey>) {
        // Outside edit mode the only item is the toggle, which onMenuItem matches by its id.
        if (!viewModel.editMode.value) {
            menu.add(Menu.NONE, R.id.action_tag_editor, Menu.NONE, R.string.action_tag_editor)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            return
        }
        menu.add(Menu.NONE, R.id.action_add_tag, Menu.NONE, R.string.action_add_tag).setOnMenuItemClickListener {
            // Only keys absent from the supplier's set are offered, and which indexes into this
            // same list.
            val keys = ConventionalMusicMetadataKey.entries - presentKeys()
            AlertDialog.Builder(activity)
                .setTitle(R.string.action_add_tag)
                .setItems(keys.map { it.name }.toTypedArray()) { _, which ->
                    flush()
                    submitEdit.invoke(InteractiveAction.Edit.AddNewTag(keys[which]))
                }
                .show()
            true
        }
        // Callers that pass no picker get neither artwork item.
        if (pickImage != null) {
            menu.add(Menu.NONE, R.id.action_update_image, Menu.NONE, R.string.action_update_image).setOnMenuItemClickListener {
                pickImage()
                true
            }
            menu.add(Menu.NONE, R.id.action_remove_cover, Menu.NONE, R.string.action_remove_cover).setOnMenuItemClickListener {
                // Flushing first keeps typed text from being lost to the redraw.
                flush()
                InteractiveActionRunner(viewModel, activity, 1).invoke()
                true
            }
        }
        menu.add(Menu.NONE, R.id.action_save, Menu.NONE, R.string.action_save).setOnMenuItemClickListener {
            flush()
            // The runner's result is cast to the pending difference; the dialog only lists it, and
            // the write runs on OK.
            confirmSave(InteractiveActionRunner(viewModel, activity, 2).invoke() as MetadataDifference)
            true
        }.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    /** Replaces the artwork by the image at [file]. */
    fun updateArtwork(file: java.io.File) {
        flush()
        submitEdit.invoke(InteractiveAction.Edit.UpdateArtwork(file.path))
    }

    fun onMenuItem(item: MenuItem): Boolean {
        // Only the toggle item is handled here; any other id goes back to the activity's default
        // handling.
        if (item.itemId != R.id.action_tag_editor) return false
        ToggleCallback(viewModel, 1).invoke()
        return true
    }

    /** Lists the edits with the values they replace, and saves on OK. */
    private fun confirmSave(difference: MetadataDifference) {
        // Each line reads key: old → new, with the key as editKey gives it; edits that are not
        // EditAction.Update show nothing after the arrow.
        val text = difference.entries.joinToString("\n") { (edit, old) ->
            val new = if (edit is EditAction.Update) edit.newValue else ""
            "${MetadataEditorBase.editKey(edit)}: $old → $new"
        }
        // Cancel only closes the dialog; the edits already flushed stay pending in the view model.
        AlertDialog.Builder(activity)
            .setTitle(R.string.action_save)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok) { _, _ -> InteractiveActionRunner(viewModel, activity, 3).invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
