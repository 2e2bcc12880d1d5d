package unnamed

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.MediaStore
import android.util.Size as AndroidSize
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import coil.size.Dimension
import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import player.phonograph.foundation.mediastore.albumArtUri
import player.phonograph.model.Song
import player.phonograph.model.coil.ImageSource
import player.phonograph.model.coil.ImageSourceConfig

/**
 * Loads a [Song]'s cover from the enabled sources of [config], in their order; the first source
 * that yields a picture wins. Fails (so the request shows its error drawable) when none does.
 */
class SongCoverFetcher(
    private val song: Song,
    private val options: Options,
    private val config: ImageSourceConfig,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        for (item in config.sources) {
            if (!item.enabled) continue
            val bitmap = try {
                read(item.imageSource)
            } catch (e: Exception) {
                null // an unreadable source counts as one without a picture
            } ?: continue
            return DrawableResult(BitmapDrawable(options.context.resources, bitmap), false, DataSource.DISK)
        }
        throw NoCoverException(song)
    }

    private fun read(source: ImageSource): Bitmap? = when (source) {
        ImageSource.MediaStore -> readMediaStore()
        ImageSource.MediaMetadataRetriever -> {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(song.data)
                retriever.embeddedPicture?.let(::decode)
            } finally {
                retriever.release()
            }
        }
        ImageSource.JAudioTagger ->
            AudioFileIO.read(File(song.data)).tag?.firstArtwork?.binaryData?.let(::decode)
        ImageSource.ExternalFile -> File(song.data).parentFile?.let { dir ->
            COVER_FILE_NAMES.map { File(dir, it) }.firstOrNull { it.exists() }?.let { decode(it.readBytes()) }
        }
    }

    private fun readMediaStore(): Bitmap? {
        val resolver = options.context.contentResolver
        return if (Build.VERSION.SDK_INT >= 29) {
            val uri = ContentUris.withAppendedId(MediaStore.Audio.Albums.getContentUri("external"), song.albumId)
            resolver.loadThumbnail(uri, AndroidSize(px(options.size.width), px(options.size.height)), null)
        } else {
            val uri = ContentUris.withAppendedId(albumArtUri.value, song.albumId)
            resolver.openInputStream(uri)?.use { decode(it.readBytes()) }
        }
    }

    /** Decodes [data], sampled down by powers of two while still at least the requested size. */
    private fun decode(data: ByteArray): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
        val width = px(options.size.width)
        val height = px(options.size.height)
        var sample = 1
        if (width > 0 && height > 0) {
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        }
        return BitmapFactory.decodeByteArray(data, 0, data.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private fun px(dimension: Dimension): Int = if (dimension is Dimension.Pixels) dimension.px else 512

    class Factory(private val config: () -> ImageSourceConfig) : Fetcher.Factory<Song> {
        override fun create(data: Song, options: Options, imageLoader: ImageLoader): Fetcher =
            SongCoverFetcher(data, options, config())
    }

    class NoCoverException(song: Song) : Exception("No cover for ${song.data}")

    companion object {
        /** Cover files looked for beside the song's file, in this order. */
        val COVER_FILE_NAMES = listOf("cover.jpg", "album.jpg", "folder.jpg", "cover.png", "album.png", "folder.png")

        /** The app's image loader: Coil with [SongCoverFetcher] for songs. */
        @JvmStatic
        fun createImageLoader(context: Context, config: () -> ImageSourceConfig = ImageSourceConfig::createDefault): ImageLoader =
            ImageLoader.Builder(context)
                .components { add(Factory(config)) }
                .build()
    }
}
