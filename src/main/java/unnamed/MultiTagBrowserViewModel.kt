/*
 * Edits the tags of several songs at once, keeping one SongDetail per song in infosFlow. In edit
 * mode each edit is applied to every entry and recorded for the base class's save. Save hands all
 * the songs to that save, which writes the files and reloads them.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import player.phonograph.model.Song
import player.phonograph.model.metadata.InteractiveAction

/** The tag editor of several songs at once: each edit is made to every song. */
class MultiTagBrowserViewModel : MetadataEditorBase() {

    val infosFlow = MutableStateFlow<List<SongDetail>>(emptyList())

    /** Reads the songs' files. */
    suspend fun load(songs: List<Song>) {
        infosFlow.emit(songs.map { SongInfoReader.readInfo(it, false) })
    }

    override suspend fun reload(songs: List<Song>) = load(songs)

    override fun submitEvent(context: Context, action: InteractiveAction) {
        when (action) {
            InteractiveAction.Save -> save(context, infosFlow.value.map { it.song })
            is InteractiveAction.Edit -> if (editMode.value) {
                // The shown state changes inside launchEdit, while record runs right away, so
                // pendingEdits already holds the edit before infosFlow updates.
                launchEdit { infosFlow.emit(infosFlow.value.map { it.applyEdit(context, action) }) }
                record(action)
            }
            InteractiveAction.ExtractArtwork -> {}
        }
    }

    override fun generateMetadataDifference(context: Context): MetadataDifference {
        // Each file is read again, so old values come from disk rather than from the edited state.
        val originals = infosFlow.value.map { SongInfoReader.readInfo(it.song, false).metadata.musicMetadata }
        // Songs that share an old value show it once; old titles "A", "A" and "B" give "A | B".
        return MetadataDifference(mergedEdits().map { edit ->
            edit to originals.map { oldValue(edit, it) }.distinct().joinToString(" | ")
        })
    }
}
