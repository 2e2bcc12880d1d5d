package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.SourceResult
import coil.request.Parameters
import coil.size.Size
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Source
import okio.source
import player.phonograph.model.coil.ImageSource
import player.phonograph.model.coil.ImageSourceConfig
import player.phonograph.repo.room.entity.ImageCacheEntity

/**
 * The cover cache that [CacheFetcher] keeps in the app's database (`cache_images`): one row per
 * cache domain, item id and cover source, naming a file in the cache folder's `images` or telling
 * that the source has no picture for the item.
 */
object ImageCacheFunctions {

    /** The row of ([domain], [id], [source]) as an [EmptyCacheEntry] or a [FileCacheEntry]; null when there is none. */
    suspend fun lookup(id: Long, domain: Int, source: Int): Any? = withContext(Dispatchers.IO) {
        val row = RoomLoader.database().songDao().imageCache(domain, id, source)
        when {
            row == null -> null
            row.absent -> EmptyCacheEntry
            row.path != null -> FileCacheEntry(row.path)
            else -> null
        }
    }

    /** Records that [source] gives the item ([domain], [id]) the cached file [fileName], or no picture when it is null. */
    suspend fun record(domain: Int, source: Int, id: Long, fileName: String?) = withContext(Dispatchers.IO) {
        RoomLoader.database().songDao()
            .insertImageCache(ImageCacheEntity(domain, id, source, System.currentTimeMillis(), fileName == null, fileName))
    }

    fun openSource(file: File): Source = file.source()
}

/** A cached lookup that found no picture. */
object EmptyCacheEntry

/** A cached picture, the file [fileName] in the cache folder's `images`. */
class FileCacheEntry(val fileName: String)

/**
 * Stores [result], the picture that [fetcher]'s retriever gave for [request], as a JPEG file in
 * the cache folder's `images` and records it. The picture is read when the task is made, before
 * [result] is handed on, since Coil closes a source once it has decoded it. [kind] 0 is the only task.
 */
@Suppress("UNUSED_PARAMETER")
fun StoreResultTask(
    fetcher: CacheFetcher, request: SongImageRequest, result: FetchResult, continuation: Any?, kind: Int,
): suspend CoroutineScope.() -> Unit {
    val bitmap: Bitmap? = when (result) {
        is DrawableResult -> (result.drawable as? BitmapDrawable)?.bitmap ?: result.drawable.toBitmap()
        is SourceResult -> BitmapFactory.decodeFile(result.source.file().toString())
    }
    return {
        val store = fetcher.cacheStore
        val source = fetcher.retriever.id
        if (bitmap != null) {
            try {
                val fileName = "${store.resourceId}_${source}_${request.id}.jpg"
                val folder = File(store.context.cacheDir, "images").apply { mkdirs() }
                File(folder, fileName).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                ImageCacheFunctions.record(store.resourceId, source, request.id, fileName)
            } catch (e: Exception) {
                QueueSongHelper.logError(store.context, "CacheStore", "Failed to store image", e)
            }
        }
    }
}

/**
 * A [CacheFetcher] whose retriever is the cover loader that [ImageSourceMapper] picks for
 * [imageSource]; it loads a song's cover from it (the album id for MediaStore's album art).
 * [allowRetry] of [retrieveImpl] is handed on as the loaders' full-size flag.
 */
abstract class ImageSourceFactory(val imageSource: ImageSource) : CacheFetcher() {

    override val retriever: CoverFinder = ImageSourceMapper.createImageSources(
        Parameters.Builder().set("image_source", ImageSourceConfig(listOf(ImageSourceConfig.Item(imageSource, true)))).build()
    ).single() as CoverFinder

    override suspend fun retrieveImpl(request: SongImageRequest, context: Context, params: Size, allowRetry: Boolean): Any? =
        retriever.loadArtwork(request.path, request.albumId, context, params, allowRetry)
}
