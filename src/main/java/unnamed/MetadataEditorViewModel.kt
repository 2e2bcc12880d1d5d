/*
 * Holds one song's details in infoFlow and currentInfo, read from its file by load. While edit
 * mode is on, each edit changes the shown details and is recorded for the base class's save, which
 * writes the file and then calls reload.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import player.phonograph.model.Song
import player.phonograph.model.metadata.InteractiveAction

/** One song's details and tag editor (the first commit's MultiSuspendLambda, kinds 17 and 18). */
class MetadataEditorViewModel : MetadataEditorBase() {

    var currentInfo: SongDetail? = null
    val infoFlow = MutableStateFlow<SongDetail?>(null)

    /** Reads [song]'s file. */
    suspend fun load(song: Song) {
        val info = SongInfoReader.readInfo(song, true)
        currentInfo = info
        infoFlow.emit(info)
    }

    /**
     * submitEvent hands save only the loaded song, so single() gets one; a list of any other size
     * would throw.
     */
    override suspend fun reload(songs: List<Song>) = load(songs.single())

    override fun submitEvent(context: Context, action: InteractiveAction) {
        when (action) {
            InteractiveAction.Save -> infoFlow.value?.let { save(context, listOf(it.song)) }
            is InteractiveAction.Edit -> if (editMode.value) {
                launchEdit {
                    val info = infoFlow.value
                    if (info != null) {
                        val edited = info.applyEdit(context, action)
                        currentInfo = edited
                        infoFlow.emit(edited)
                    }
                }
                // Recorded at once, while the shown change runs later on the main thread.
                record(action)
            }
            // saving the artwork to a file: ArtworkMetadataEditor, still pending
            InteractiveAction.ExtractArtwork -> {}
        }
    }

    override fun generateMetadataDifference(context: Context): MetadataDifference {
        // compared with the tags as read from the file
        val original = SongInfoReader.readInfo(infoFlow.value?.song ?: return MetadataDifference(emptyList()), false)
        return MetadataDifference(mergedEdits().map { it to oldValue(it, original.metadata.musicMetadata) })
    }
}
