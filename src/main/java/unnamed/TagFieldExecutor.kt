package unnamed

import android.content.Context
import org.jaudiotagger.audio.AudioFile
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldDataInvalidException
import org.jaudiotagger.tag.KeyNotFoundException
import org.jaudiotagger.tag.images.ArtworkFactory
import player.phonograph.model.metadata.EditAction
import player.phonograph.model.metadata.EditAction.Executor.ValidResult
import java.io.File

/**
 * Applies one [EditAction] to [audioFile]'s tag: the first commit's TaskHost kinds 21 (delete a
 * key) and 22 (update a key) and MultiTypeWrapper kind 20 (delete the artwork), and the artwork
 * replacement.
 */
class TagFieldExecutor(private val audioFile: AudioFile, private val action: EditAction) : EditAction.Executor {

    @Throws(FieldDataInvalidException::class)
    override fun execute() {
        // The tag is applied to the file before the field changes.
        val tag = audioFile.tagOrCreateAndSetDefault
        audioFile.tag = tag
        when (action) {
            is EditAction.Delete -> tag.deleteField(action.key.fieldKey)
            is EditAction.Update -> tag.setField(action.key.fieldKey, action.newValue)
            EditAction.ImageDelete -> tag.deleteArtworkField()
            is EditAction.ImageReplace -> {
                tag.deleteArtworkField()
                tag.setField(ArtworkFactory.createArtworkFromFile(action.artwork))
            }
        }
    }

    override fun valid(): ValidResult {
        val tag = audioFile.tag ?: return ValidResult.Valid.NoPrevious
        val previous: String? = when (action) {
            is EditAction.Delete -> first { tag.getFirst(action.key.fieldKey) }
            is EditAction.Update -> first { tag.getFirst(action.key.fieldKey) }
            // A missing tag counts as zero artworks.
            else -> if (tag.artworkList.isNotEmpty()) "" else null
        }
        return when {
            previous == null -> ValidResult.Valid.NoPrevious
            // Only the first stored value is compared with the new one.
            action is EditAction.Update && previous == action.newValue -> ValidResult.Valid.SameAsPrevious
            else -> ValidResult.Valid.HasPrevious
        }
    }

    /** The first value, null when the key is not present. */
    private fun first(read: () -> String): String? =
        try {
            read().ifEmpty { null }
        } catch (e: KeyNotFoundException) {
            null
        } catch (e: UnsupportedOperationException) {
            null
        }
}

/**
 * Writes [edits] into [file] (the first commit's WriteTask): each edit is checked, then executed;
 * an edit that the tag refuses (a value that the key can't hold) is left out and reported. The
 * file is then written and rescanned into the media library. Returns the refused edits.
 */
fun writeEdits(context: Context, file: File, edits: List<EditAction>): List<Pair<EditAction, ValidResult.Invalid>> {
    val audioFile = AudioFileIO.read(file)
    val refused = ArrayList<Pair<EditAction, ValidResult.Invalid>>()
    var changed = false
    for (edit in edits) {
        val executor = TagFieldExecutor(audioFile, edit)
        when (val valid = executor.valid()) {
            ValidResult.Valid.SameAsPrevious -> {}
            ValidResult.Valid.NoPrevious -> if (edit !is EditAction.Delete && edit !is EditAction.ImageDelete) changed = execute(executor, edit, refused) || changed
            ValidResult.Valid.HasPrevious -> changed = execute(executor, edit, refused) || changed
            is ValidResult.Invalid -> refused.add(edit to valid)
        }
    }
    if (changed) {
        audioFile.commit()
        MediaScannerHelper(context).enqueueScan(arrayOf(file.path))
    }
    return refused
}

private fun execute(executor: EditAction.Executor, edit: EditAction, refused: MutableList<Pair<EditAction, ValidResult.Invalid>>): Boolean =
    try {
        executor.execute()
        true
    } catch (e: FieldDataInvalidException) {
        refused.add(edit to ValidResult.Invalid(e.message ?: e.toString()))
        false
    }

/** The edits to save: only the last one of each key, in the order of those last ones. */
fun mergeEdits(edits: List<EditAction>): List<EditAction> {
    val merged = LinkedHashMap<Any, EditAction>()
    for (edit in edits) {
        val key: Any = when (edit) {
            is EditAction.Update -> edit.key
            is EditAction.Delete -> edit.key
            else -> EditAction.ImageDelete
        }
        merged.remove(key)
        merged[key] = edit
    }
    return merged.values.toList()
}
