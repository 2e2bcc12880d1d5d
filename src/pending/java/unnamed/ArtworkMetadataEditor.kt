/*
 * Holds one song's detail and turns an artwork-extraction event into a coroutine that reads the
 * file's first embedded artwork on the IO dispatcher, decodes it on the Default dispatcher, and
 * writes it as a JPEG to a document the context creates. Extraction reads currentSongFlow, while
 * the metadata difference reads currentSong, so each must be set for its own path.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO
import player.phonograph.model.metadata.InteractiveAction
import java.io.File

class ArtworkMetadataEditor : MetadataEditorBase(0) {

    var currentSong: SongDetail? = null

    val currentSongFlow = MutableStateFlow<SongDetail?>(null)

    val artworkCache = LinkedHashMap<ArtworkSource, Bitmap>()
    val mutex = Mutex()

    /**
     * Saves the embedded artwork of the song in [currentSongFlow] as a JPEG,
     * if [context] can create documents.
     */
    private suspend fun extractArtwork(context: Context) {
        val songDetail = currentSongFlow.value ?: return
        val path = songDetail.song.data
        // For "/music/a.b.mp3" this gives "a.b"; a path without '/' is used whole.
        val fileName = path.substringAfterLast('/', path).substringBeforeLast('.')
        val bytes: ByteArray = withContext(Dispatchers.IO) {
            AudioFileIO.read(File(path)).tag?.firstArtwork?.binaryData
        } ?: return
        val bitmap: Bitmap? = withContext(Dispatchers.Default) {
            // Yields null for undecodable bytes, so the callback then writes nothing.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
        if (context is CreateFileStorageAccessible) {
            context.createFileStorageAccessDelegate.launch("$fileName.jpg") { uri ->
                if (uri != null && bitmap != null) {
                    context.contentResolver.openOutputStream(uri)?.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                }
            }
        }
    }

    override fun generateMetadataDifference(context: Context): MetadataDifference {
        val originalTags = currentSong?.metadata?.tags
        return MetadataDifference(
            editActions().map {
                val field = originalTags?.get(it.key)
                // A tag absent from the original metadata maps to an empty string rather than
                // being dropped.
                it to (if (field != null) formatted(context, field) else "")
            }
        )
    }

    override fun submitEvent(context: Context, action: InteractiveAction) {
        viewModelScope.launch {
            // The mutex runs events one at a time, so overlapping extraction requests do not
            // interleave.
            mutex.withLock {
                if (action is InteractiveAction.ExtractArtwork) extractArtwork(context)
            }
        }
    }

}
