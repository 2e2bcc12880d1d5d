package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import coil.fetch.FetchResult
import coil.size.Dimension
import coil.size.Size
import java.io.File
import org.jaudiotagger.audio.AudioFileIO

/** One cover source of [ImageSourceMapper]'s list ([ThumbnailLoader], [FolderCoverFinder]); null when it has no picture. */
interface CoverFinder {
    val id: Int

    @Throws(Exception::class)
    fun loadArtwork(path: String, id: Long, context: Context, options: Size, fullSize: Boolean): FetchResult?
}

/** Reads the first embedded picture of an audio file's tag with JAudioTagger. */
object EmbeddedArtReader {
    /** The picture's bytes, or null; a file that can't be read is handed to [onError] and gives null. */
    @JvmStatic
    fun read(path: String, onError: ((Throwable) -> Unit)?): ByteArray? = try {
        AudioFileIO.read(File(path)).tag?.firstArtwork?.binaryData
    } catch (e: Exception) {
        onError?.invoke(e)
        null
    }
}

/** Collects what [EmbeddedArtReader] reports into [collected]. */
class CollectingCallback(private val kind: Int, private val collected: MutableList<Any?>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        collected.add(error)
    }
}

object BitmapDecoding {
    /** Decodes [data], sampled down by powers of two while still at least [size]. */
    @JvmStatic
    fun decodeSampled(data: ByteArray, size: Size): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
        val width = (size.width as? Dimension.Pixels)?.px ?: 0
        val height = (size.height as? Dimension.Pixels)?.px ?: 0
        var sample = 1
        if (width > 0 && height > 0) {
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        }
        return BitmapFactory.decodeByteArray(data, 0, data.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}

/** A song's file for the cover loaders ([CoverFinder]): its path, id and album id. */
data class SongImageRequest(val path: String, val id: Long, val albumId: Long)

/** Songs whose covers stand for an item ([AlbumImage], [ArtistImageRequest]); the first with a cover gives it. */
interface ImageFileSource {
    val id: Long

    suspend fun album(context: Context): List<SongImageRequest>
}
